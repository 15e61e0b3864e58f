/*
 * greenDAO entity with a generated numeric id and two text columns, saved through UserBeanDao.
 */
package cn.com.quademex.utils.db.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * 示例用户（GreenDao 示例页）
 */
@Entity
public class UserBean {

    /**
     * A boxed Long, so null can mean not yet inserted. UserBeanDao leaves a null id unbound and
     * writes the new row id back after insert.
     */
    @Id(autoincrement = true)
    private Long id;

    private String username;

    private String nickname;

    public UserBean() {
    }

    /**
     * UserBeanDao.readEntity calls this with values in column order.
     */
    public UserBean(Long id, String username, String nickname) {
        this.id = id;
        this.username = username;
        this.nickname = nickname;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}

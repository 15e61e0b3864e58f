/*
 * Serializable holder for one red-envelope round: its id, a countdown, its grab state, whether the
 * user still has a chance, the amount won and the remaining count. Every field except the id is
 * kept as a String. The UNREADY, GRABING and GRAB_EMPTY constants are the three text values mark
 * takes, per the field notes.
 */
package com.ixrabex.shop.home.model.bean;

import java.io.Serializable;

public class RedEnvelopeBean implements Serializable {


    /**
     * These are Strings, so compare them with mark using equals, not ==.
     */
    public static final String UNREADY = "0";
    public static final String GRABING = "1";
    public static final String GRAB_EMPTY = "2";
    /**
     * envelopeId : 红包id
     * countDown : 倒计时（时间戳）
     * mark : 抢红包状态（0-未开抢 1-抢红包  2-已抢光）
     * isHaveChance : 是否有抢红包机会（0-没机会 1-有）
     * price : 抢到红包的金额
     * residueCount : 剩余次数
     */

    private int envelopeId;
    /**
     * A timestamp kept as text, so it has to be parsed before any numeric use.
     */
    private String countDown;
    private String mark;
    /**
     * Holds "0" or "1" as text, per the field notes, not a boolean.
     */
    private String isHaveChance;
    private String price;
    private String residueCount;

    public int getEnvelopeId() {
        return envelopeId;
    }

    public void setEnvelopeId(int envelopeId) {
        this.envelopeId = envelopeId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getCountDown() {
        return countDown;
    }

    public void setCountDown(String countDown) {
        this.countDown = countDown;
    }

    public String getIsHaveChance() {
        return isHaveChance;
    }

    public void setIsHaveChance(String isHaveChance) {
        this.isHaveChance = isHaveChance;
    }

    public String getResidueCount() {
        return residueCount;
    }

    public void setResidueCount(String residueCount) {
        this.residueCount = residueCount;
    }
}

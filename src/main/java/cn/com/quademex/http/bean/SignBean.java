/*
 * Plain data holder for a sign key and a sign token, both public strings.
 */
package cn.com.quademex.http.bean;

public class SignBean {
    public String newSignKey = "";
    public String signToken = "";
}

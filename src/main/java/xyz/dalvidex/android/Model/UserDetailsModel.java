/*
 * A LitePalSupport subclass, so a parsed instance can be saved straight to the database. Only the
 * nickname can be changed after parsing.
 */
package xyz.dalvidex.android.Model;

import org.litepal.crud.LitePalSupport;

/**
 * LitePal-persisted WeChat profile, parsed from the sns/userinfo answer; the field names are that
 * answer's keys.
 */
public class UserDetailsModel extends LitePalSupport {

    private String openid;

    private String nickname;

    private String headimgurl;

    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}

/*
 * Stand-in for the maker's sign-in SDK user bean (not available here): the fields the app reads.
 */
package com.snmi.login.ui.bean;

public class UserBean {

    public static class User {
        private final String userid;
        private final String nickname;
        private final String sex;
        private final String headimgurl;

        public User(String userid, String nickname, String sex, String headimgurl) {
            this.userid = userid;
            this.nickname = nickname;
            this.sex = sex;
            this.headimgurl = headimgurl;
        }

        public String getUserid() {
            return userid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSex() {
            return sex;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }
    }
}

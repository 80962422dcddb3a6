/*
 * Holds the login reply: a token and a nested UserResponseBean with department and profile fields.
 * Both classes have getters only, so whatever fills them sets the private fields directly.
 */
package com.example.module.bean;

/**
 * The signed-in user as the login call returns it; stored as JSON under "user".
 */
public class UserBean {
    private String token;
    private UserResponseBean userResponse;

    public String getToken() {
        return token;
    }

    public UserResponseBean getUserResponse() {
        return userResponse;
    }

    /**
     * This class is static, so an instance can be created without an enclosing UserBean.
     */
    public static class UserResponseBean {
        /**
         * deptId is a primitive, so it reads 0 when the reply has no value for it.
         */
        private int deptId;
        private String deptName;
        private String userName;
        private String avatar;
        private String email;
        private String sex;
        private String phonenumber;

        public int getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getUserName() {
            return userName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getEmail() {
            return email;
        }

        public String getSex() {
            return sex;
        }

        public String getPhonenumber() {
            return phonenumber;
        }
    }
}

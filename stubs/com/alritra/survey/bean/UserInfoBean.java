// Part of the replacement for the real-name survey service (see com.alritra.survey.SurveyAPI).
package com.alritra.survey.bean;

public class UserInfoBean {
    private int userId;
    private String jwtToken;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setJwtToken(String jwtToken) {
        this.jwtToken = jwtToken;
    }
}

// Part of the replacement for the real-name survey service (see com.alritra.survey.SurveyAPI).
package com.alritra.survey.bean;

public class SurveyBean {
    public String citizenId;
    public String citizenName;

    public static class Builder {
        private final SurveyBean bean = new SurveyBean();

        public Builder withCitizenId(String citizenId) {
            bean.citizenId = citizenId;
            return this;
        }

        public Builder withCitizenName(String citizenName) {
            bean.citizenName = citizenName;
            return this;
        }

        public SurveyBean build() {
            return bean;
        }
    }
}

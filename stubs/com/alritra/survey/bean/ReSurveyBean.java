// Part of the replacement for the real-name survey service (see com.alritra.survey.SurveyAPI).
package com.alritra.survey.bean;

public class ReSurveyBean extends SurveyBean {
    public String oldCitizenId;
    public String oldCitizenName;

    public static class Builder {
        private final ReSurveyBean bean = new ReSurveyBean();

        public Builder withCitizenId(String citizenId) {
            bean.citizenId = citizenId;
            return this;
        }

        public Builder withCitizenName(String citizenName) {
            bean.citizenName = citizenName;
            return this;
        }

        public Builder withOldCitizenId(String oldCitizenId) {
            bean.oldCitizenId = oldCitizenId;
            return this;
        }

        public Builder withOldCitizenName(String oldCitizenName) {
            bean.oldCitizenName = oldCitizenName;
            return this;
        }

        public ReSurveyBean build() {
            return bean;
        }
    }
}

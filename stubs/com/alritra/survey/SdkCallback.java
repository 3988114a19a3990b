// Part of the replacement for the real-name survey service (see SurveyAPI).
package com.alritra.survey;

public class SdkCallback {
    public interface Survey {
        void onSuccess(String result);

        void onFail(String reason);
    }

    public interface ReSurvey extends Survey {
    }

    public interface SurveyInfoChanged {
        void onSuccess(String surveyInfo);
    }
}

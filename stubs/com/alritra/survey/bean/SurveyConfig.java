// Part of the replacement for the real-name survey service (see com.alritra.survey.SurveyAPI):
// the settings the game hands to SurveyAPI.init.
package com.alritra.survey.bean;

public class SurveyConfig {
    public int cloudId;
    public int gameId;
    public String namespace;
    public String clientId;
    public String projectId;
    public String httpServer;
    public String tcpServer;
    public String appId;
    public boolean enableSurvey;
    public boolean debug;

    public static class Builder {
        private final SurveyConfig config = new SurveyConfig();

        public Builder withCloudId(int cloudId) {
            config.cloudId = cloudId;
            return this;
        }

        public Builder withGameId(int gameId) {
            config.gameId = gameId;
            return this;
        }

        public Builder withNamespace(String namespace) {
            config.namespace = namespace;
            return this;
        }

        public Builder withClientId(String clientId) {
            config.clientId = clientId;
            return this;
        }

        public Builder withProjectId(String projectId) {
            config.projectId = projectId;
            return this;
        }

        public Builder withHttpServer(String httpServer) {
            config.httpServer = httpServer;
            return this;
        }

        public Builder withTcpServer(String tcpServer) {
            config.tcpServer = tcpServer;
            return this;
        }

        public Builder withAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder withEnableSurvey(boolean enableSurvey) {
            config.enableSurvey = enableSurvey;
            return this;
        }

        public Builder withDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public SurveyConfig build() {
            return config;
        }
    }
}

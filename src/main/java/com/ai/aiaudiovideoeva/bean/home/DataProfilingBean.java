/*
 * Wraps one nested object of three counts, each kept as a String, behind plain getters and
 * setters. Both classes override toString so the whole value prints in one line, with the outer
 * one rendering the inner by calling its toString.
 */
package com.ai.aiaudiovideoeva.bean.home;

public class DataProfilingBean {
    /**
     * Null until setAllCount runs, so calling a getter on getAllCount() for a fresh instance
     * throws NullPointerException.
     */
    private AllCount allCount;

    public AllCount getAllCount() {
        return allCount;
    }

    public void setAllCount(AllCount allCount) {
        this.allCount = allCount;
    }

    @Override
    public String toString() {
        return "DataProfilingBean{" +
                "allCount=" + allCount +
                '}';
    }

    public static class AllCount {
        private String pcMonitoringDeviceNumber;
        private String pcAiModelNumber;
        private String pcMonitoringDeviceResultNumber;

        public String getPcAiModelNumber() {
            return pcAiModelNumber;
        }

        public String getPcMonitoringDeviceNumber() {
            return pcMonitoringDeviceNumber;
        }

        public String getPcMonitoringDeviceResultNumber() {
            return pcMonitoringDeviceResultNumber;
        }

        public void setPcAiModelNumber(String pcAiModelNumber) {
            this.pcAiModelNumber = pcAiModelNumber;
        }

        public void setPcMonitoringDeviceNumber(String pcMonitoringDeviceNumber) {
            this.pcMonitoringDeviceNumber = pcMonitoringDeviceNumber;
        }

        public void setPcMonitoringDeviceResultNumber(String pcMonitoringDeviceResultNumber) {
            this.pcMonitoringDeviceResultNumber = pcMonitoringDeviceResultNumber;
        }

        /**
         * The output is labelled Data, not AllCount. With values "5", "2" and "9", the whole bean
         * prints as DataProfilingBean{allCount=Data{pcMonitoringDeviceNumber='5',
         * pcAiModelNumber='2', pcMonitoringDeviceResultNumber='9'}}.
         */
        @Override
        public String toString() {
            return "Data{" +
                    "pcMonitoringDeviceNumber='" + pcMonitoringDeviceNumber + '\'' +
                    ", pcAiModelNumber='" + pcAiModelNumber + '\'' +
                    ", pcMonitoringDeviceResultNumber='" + pcMonitoringDeviceResultNumber + '\'' +
                    '}';
        }
    }
}

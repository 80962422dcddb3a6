/*
 * Models monitoring-result statistics as nested beans shaped like the JSON sample in the class
 * comment. The top object holds info1 plus two string values; info1 holds single counts, three
 * trend series of date and number points, and a weekly list of named alarm counts. Every class
 * only stores and returns what it is given. The outer and info1 toString methods print nested
 * content for logging, while the two leaf classes print in Object's default form.
 */
package com.ai.aiaudiovideoeva.bean;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 监测结果统计数据
 */
public class ResultStatisitcsBean {
    /**
     * info1 : {"day":1393,"month":27973,"infoAlarmTrendWeek":[{"date":"2022-10-13","number":2662},{"date":"2022-10-14","number":3607},{"date":"2022-10-15","number":3597},{"date":"2022-10-16","number":4211},{"date":"2022-10-17","number":3453},{"date":"2022-10-18","number":3375},{"date":"2022-10-19","number":4612}],"infoAlarmTrendMonth":[{"date":"2022-08-19","number":2662},{"date":"2022-08-20","number":3607},{"date":"2022-08-21","number":3597},{"date":"2022-08-22","number":4211},{"date":"2022-08-23","number":3453},{"date":"2022-08-24","number":3375},{"date":"2022-08-25","number":4612},{"date":"2022-08-26","number":2741},{"date":"2022-08-27","number":4044},{"date":"2022-08-28","number":2920},{"date":"2022-08-29","number":2884},{"date":"2022-08-30","number":2606},{"date":"2022-08-31","number":3035},{"date":"2022-09-01","number":3239},{"date":"2022-09-02","number":2409},{"date":"2022-09-03","number":3805},{"date":"2022-09-04","number":3094},{"date":"2022-09-05","number":3736},{"date":"2022-09-06","number":3398},{"date":"2022-09-07","number":3509},{"date":"2022-09-08","number":2528},{"date":"2022-09-09","number":2417},{"date":"2022-09-10","number":3138},{"date":"2022-09-11","number":3104},{"date":"2022-09-12","number":3100},{"date":"2022-09-13","number":3291},{"date":"2022-09-14","number":2496}],"infoAlarmTrendYear":[{"date":"2021-10-19","number":3009},{"date":"2021-11-19","number":3621},{"date":"2021-12-19","number":2662},{"date":"2022-01-19","number":3607},{"date":"2022-02-19","number":3597},{"date":"2022-03-19","number":4211},{"date":"2022-04-19","number":3453},{"date":"2022-05-19","number":3375},{"date":"2022-06-19","number":4612},{"date":"2022-07-19","number":2741},{"date":"2022-08-19","number":4044},{"date":"2022-09-19","number":2920},{"date":"2021-10-19","number":3009},{"date":"2021-11-19","number":3621},{"date":"2021-12-19","number":2662},{"date":"2022-01-19","number":3607},{"date":"2022-02-19","number":3597},{"date":"2022-03-19","number":4211},{"date":"2022-04-19","number":3453},{"date":"2022-05-19","number":3375},{"date":"2022-06-19","number":4612},{"date":"2022-07-19","number":2741},{"date":"2022-08-19","number":4044},{"date":"2022-09-19","number":2920}],"infoAlarmGroupWeek":[{"alarmName":"视频会议","alarmNumber":1719474},{"alarmName":"专业话务","alarmNumber":832506},{"alarmName":"销售话术","alarmNumber":603146},{"alarmName":"合规话术","alarmNumber":214502},{"alarmName":"专业话术","alarmNumber":191532}],"all":4199543}
     * info2 : 988
     * info3 : 908
     */

    private Info1Bean info1;
    /**
     * info2 and info3 are Strings even though the sample shows bare numbers, so callers that need
     * arithmetic must parse them and handle null or non-numeric text themselves.
     */
    private String info2;
    private String info3;

    /**
     * Returns the stored reference directly, so changes made through it affect this bean.
     */
    public Info1Bean getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public String getInfo3() {
        return info3;
    }

    public void setInfo1(Info1Bean info1) {
        this.info1 = info1;
    }

    public void setInfo2(String info2) {
        this.info2 = info2;
    }

    public void setInfo3(String info3) {
        this.info3 = info3;
    }

    /**
     * Embeds info1 through Info1Bean.toString, so one call prints the whole tree; info1 prints as
     * null when unset, while info2 and info3 appear in single quotes.
     */
    @Override
    public String toString() {
        return "ResultStatisitcsBean{" +
                "info1=" + info1 +
                ", info2='" + info2 + '\'' +
                ", info3='" + info3 + '\'' +
                '}';
    }

    /**
     * Groups the headline counts with the trend and group series; the list fields stay null until
     * set rather than empty, so iterate them only after a null check.
     */
    public static class Info1Bean {
        /**
         * day : 1393
         * month : 27973
         * infoAlarmTrendWeek : [{"date":"2022-10-13","number":2662},{"date":"2022-10-14","number":3607},{"date":"2022-10-15","number":3597},{"date":"2022-10-16","number":4211},{"date":"2022-10-17","number":3453},{"date":"2022-10-18","number":3375},{"date":"2022-10-19","number":4612}]
         * infoAlarmTrendMonth : [{"date":"2022-08-19","number":2662},{"date":"2022-08-20","number":3607},{"date":"2022-08-21","number":3597},{"date":"2022-08-22","number":4211},{"date":"2022-08-23","number":3453},{"date":"2022-08-24","number":3375},{"date":"2022-08-25","number":4612},{"date":"2022-08-26","number":2741},{"date":"2022-08-27","number":4044},{"date":"2022-08-28","number":2920},{"date":"2022-08-29","number":2884},{"date":"2022-08-30","number":2606},{"date":"2022-08-31","number":3035},{"date":"2022-09-01","number":3239},{"date":"2022-09-02","number":2409},{"date":"2022-09-03","number":3805},{"date":"2022-09-04","number":3094},{"date":"2022-09-05","number":3736},{"date":"2022-09-06","number":3398},{"date":"2022-09-07","number":3509},{"date":"2022-09-08","number":2528},{"date":"2022-09-09","number":2417},{"date":"2022-09-10","number":3138},{"date":"2022-09-11","number":3104},{"date":"2022-09-12","number":3100},{"date":"2022-09-13","number":3291},{"date":"2022-09-14","number":2496}]
         * infoAlarmTrendYear : [{"date":"2021-10-19","number":3009},{"date":"2021-11-19","number":3621},{"date":"2021-12-19","number":2662},{"date":"2022-01-19","number":3607},{"date":"2022-02-19","number":3597},{"date":"2022-03-19","number":4211},{"date":"2022-04-19","number":3453},{"date":"2022-05-19","number":3375},{"date":"2022-06-19","number":4612},{"date":"2022-07-19","number":2741},{"date":"2022-08-19","number":4044},{"date":"2022-09-19","number":2920},{"date":"2021-10-19","number":3009},{"date":"2021-11-19","number":3621},{"date":"2021-12-19","number":2662},{"date":"2022-01-19","number":3607},{"date":"2022-02-19","number":3597},{"date":"2022-03-19","number":4211},{"date":"2022-04-19","number":3453},{"date":"2022-05-19","number":3375},{"date":"2022-06-19","number":4612},{"date":"2022-07-19","number":2741},{"date":"2022-08-19","number":4044},{"date":"2022-09-19","number":2920}]
         * infoAlarmGroupWeek : [{"alarmName":"视频会议","alarmNumber":1719474},{"alarmName":"专业话务","alarmNumber":832506},{"alarmName":"销售话术","alarmNumber":603146},{"alarmName":"合规话术","alarmNumber":214502},{"alarmName":"专业话术","alarmNumber":191532}]
         * all : 4199543
         */

        private int day;
        /**
         * day and month are ints, so counts above Integer.MAX_VALUE, about 2.1 billion, cannot be
         * held; the largest sample value is near 4.2 million.
         */
        private int month;
        /**
         * all is a separate count taken as given; it is not computed from the group list or from
         * the series.
         */
        private int all;
        /**
         * The week, month and year series all use InfoAlarmTrendWeekBean as their element type, so
         * every point in any of them is just a date string and an int number; nothing in the type
         * tells which period a point belongs to.
         */
        private List<InfoAlarmTrendWeekBean> infoAlarmTrendWeek;
        private List<InfoAlarmTrendWeekBean> infoAlarmTrendMonth;
        private List<InfoAlarmTrendWeekBean> infoAlarmTrendYear;
        /**
         * Holds name and count pairs rather than date points, so it uses its own element class.
         */
        private List<InfoAlarmGroupWeekBean> infoAlarmGroupWeek;

        public int getAll() {
            return all;
        }

        public int getDay() {
            return day;
        }

        public List<InfoAlarmGroupWeekBean> getInfoAlarmGroupWeek() {
            return infoAlarmGroupWeek;
        }

        public List<InfoAlarmTrendWeekBean> getInfoAlarmTrendMonth() {
            return infoAlarmTrendMonth;
        }

        public List<InfoAlarmTrendWeekBean> getInfoAlarmTrendWeek() {
            return infoAlarmTrendWeek;
        }

        public List<InfoAlarmTrendWeekBean> getInfoAlarmTrendYear() {
            return infoAlarmTrendYear;
        }

        public int getMonth() {
            return month;
        }

        public void setAll(int all) {
            this.all = all;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public void setInfoAlarmGroupWeek(List<InfoAlarmGroupWeekBean> infoAlarmGroupWeek) {
            this.infoAlarmGroupWeek = infoAlarmGroupWeek;
        }

        public void setInfoAlarmTrendMonth(List<InfoAlarmTrendWeekBean> infoAlarmTrendMonth) {
            this.infoAlarmTrendMonth = infoAlarmTrendMonth;
        }

        public void setInfoAlarmTrendWeek(List<InfoAlarmTrendWeekBean> infoAlarmTrendWeek) {
            this.infoAlarmTrendWeek = infoAlarmTrendWeek;
        }

        public void setInfoAlarmTrendYear(List<InfoAlarmTrendWeekBean> infoAlarmTrendYear) {
            this.infoAlarmTrendYear = infoAlarmTrendYear;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        /**
         * Prints the scalar counts and each list through List.toString; because the element
         * classes define no toString, list entries show as class names with hash codes, not their
         * dates and numbers. A null list prints as null.
         */
        @NonNull
        @Override
        public String toString() {
            return "Info1Bean{" +
                    "day=" + day +
                    ", month=" + month +
                    ", infoAlarmTrendWeek=" + infoAlarmTrendWeek +
                    ", infoAlarmTrendMonth=" + infoAlarmTrendMonth +
                    ", infoAlarmTrendYear=" + infoAlarmTrendYear +
                    ", infoAlarmGroupWeek=" + infoAlarmGroupWeek +
                    ", all=" + all +
                    '}';
        }

        /**
         * One point of a trend series: a date kept as the source's string and never parsed, and an
         * int count that reads 0 when missing.
         */
        public static class InfoAlarmTrendWeekBean {
            /**
             * date : 2022-10-13
             * number : 2662
             */

            private String date;
            /**
             * Primitive int, so a point with no number reads 0, the same as a real zero.
             */
            private int number;

            public String getDate() {
                return date;
            }

            public int getNumber() {
                return number;
            }

            /**
             * Accepts any string and enforces no date format, so sorting points by this value is
             * chronological only if the source uses a sortable layout such as year-month-day.
             */
            public void setDate(String date) {
                this.date = date;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }

        /**
         * One entry of the weekly group breakdown: a display name and its count. This class
         * neither sorts entries nor checks that their counts add up to all.
         */
        public static class InfoAlarmGroupWeekBean {
            /**
             * alarmName : 视频会议
             * alarmNumber : 1719474
             */

            private String alarmName;
            /**
             * An int like the other counts, so it has the same range limit and reads 0 when
             * absent.
             */
            private int alarmNumber;

            public String getAlarmName() {
                return alarmName;
            }

            public int getAlarmNumber() {
                return alarmNumber;
            }

            public void setAlarmName(String alarmName) {
                this.alarmName = alarmName;
            }

            public void setAlarmNumber(int alarmNumber) {
                this.alarmNumber = alarmNumber;
            }
        }
    }
}

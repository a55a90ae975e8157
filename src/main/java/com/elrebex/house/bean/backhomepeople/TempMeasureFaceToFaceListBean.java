/*
 * Carries the face-to-face temperature list: result holds households, each with a title, a number,
 * a count field notTemperature and its people, and each person a day count, a today flag and a
 * temperature. Person rows report view type 1, pairing with the type 0 of
 * TempMeasureFaceToFaceListLeve0 household rows in one expandable adapter. Every class implements
 * Serializable.
 */
package com.elrebex.house.bean.backhomepeople;

import java.io.Serializable;
import java.util.List;

/** Answer of the server, as its callers read it. */
public class TempMeasureFaceToFaceListBean implements Serializable {
    private int code;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {
        private List<ListBean> list;
        private int status;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class ListBean implements Serializable {
            /**
             * An int per household; nothing here derives it from peopleList, so it need not match
             * a count taken over the people.
             */
            private int notTemperature;
            private String number;
            private List<PeopleListBean> peopleList;
            private String title;

            public int getNotTemperature() {
                return notTemperature;
            }

            public void setNotTemperature(int notTemperature) {
                this.notTemperature = notTemperature;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            /**
             * Returns the stored list itself, null until setPeopleList runs.
             */
            public List<PeopleListBean> getPeopleList() {
                return peopleList;
            }

            public void setPeopleList(List<PeopleListBean> peopleList) {
                this.peopleList = peopleList;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * The view type is fixed at 1 by code rather than stored, so it neither changes nor
             * enters the serialized form.
             */
            public static class PeopleListBean implements Serializable, com.chad.library.adapter.base.entity.MultiItemEntity {
                /** A person row of the list: view type 1. */
                @Override
                public int getItemType() {
                    return 1;
                }

                /**
                 * dayNumber is a string, not an int, so any arithmetic on it needs a parse first.
                 */
                private String dayNumber;
                private String id;
                /**
                 * An int flag kept as given: any value, not only 0 and 1, is stored, and 0 when
                 * absent.
                 */
                private int isTodayTemperature;
                private String peopleName;
                /**
                 * Stored as text like the detail entries' temperature, with no parse or range
                 * check.
                 */
                private String temperature;

                public String getDayNumber() {
                    return dayNumber;
                }

                public void setDayNumber(String dayNumber) {
                    this.dayNumber = dayNumber;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public int getIsTodayTemperature() {
                    return isTodayTemperature;
                }

                public void setIsTodayTemperature(int isTodayTemperature) {
                    this.isTodayTemperature = isTodayTemperature;
                }

                public String getPeopleName() {
                    return peopleName;
                }

                public void setPeopleName(String peopleName) {
                    this.peopleName = peopleName;
                }

                public String getTemperature() {
                    return temperature;
                }

                public void setTemperature(String temperature) {
                    this.temperature = temperature;
                }
            }
        }
    }
}

/*
 * Wraps a data object in the usual envelope of status code, message and time. The data object
 * holds a set of String-valued settings and two lists that share the ScoreListBean element type.
 * Values that read as counts or scores are kept as Strings, so callers parse them before
 * arithmetic. Every class is a plain holder; nothing validates, converts or links values across
 * fields.
 */
package com.galneza.water.bean;

import java.util.List;

public class IntegralGetListActivityBean {


        /**
         * As a primitive int, code reads 0 when never set.
         */
        private int code;
        private String msg;
        private String time;
        /**
         * data is null until setData is called.
         */
        private DataBean data;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public static class DataBean {

            /**
             * begin, end and endtime are raw Strings; nothing checks that begin comes before end.
             */
            private String begin;
            private String end;
            /**
             * agentnum and agentminute are Strings; Integer.parseInt on them throws
             * NumberFormatException for null or non-digit text.
             */
            private String agentnum;
            private String agentminute;
            private String endtime;
            private String adv_num;
            private String video_score;
            private String user_reward_num;
            /**
             * is_shuang is a String, not a boolean; the code sets no rule for its values.
             */
            private String is_shuang;
            /**
             * score_list and advList share the ScoreListBean type, so the same accessors serve
             * entries of both lists; each list is stored by reference and is null until set.
             */
            private List<ScoreListBean> score_list;
            private List<ScoreListBean> advList;

            public String getBegin() {
                return begin;
            }

            public void setBegin(String begin) {
                this.begin = begin;
            }

            public String getEnd() {
                return end;
            }

            public void setEnd(String end) {
                this.end = end;
            }

            public String getAgentnum() {
                return agentnum;
            }

            public void setAgentnum(String agentnum) {
                this.agentnum = agentnum;
            }

            public String getAgentminute() {
                return agentminute;
            }

            public void setAgentminute(String agentminute) {
                this.agentminute = agentminute;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public String getAdv_num() {
                return adv_num;
            }

            public void setAdv_num(String adv_num) {
                this.adv_num = adv_num;
            }

            public String getVideo_score() {
                return video_score;
            }

            public void setVideo_score(String video_score) {
                this.video_score = video_score;
            }

            public String getUser_reward_num() {
                return user_reward_num;
            }

            public void setUser_reward_num(String user_reward_num) {
                this.user_reward_num = user_reward_num;
            }

            public List<ScoreListBean> getScore_list() {
                return score_list;
            }

            public String getIs_shuang() {
                return is_shuang;
            }

            public void setIs_shuang(String is_shuang) {
                this.is_shuang = is_shuang;
            }

            public void setScore_list(List<ScoreListBean> score_list) {
                this.score_list = score_list;
            }

            public List<ScoreListBean> getAdvList() {
                return advList;
            }

            public void setAdvList(List<ScoreListBean> advList) {
                this.advList = advList;
            }

            /**
             * Entry type used by both lists above; it mixes String fields with one boolean and one
             * int.
             */
            public static class ScoreListBean {

                private String appid;
                private String name;
                /**
                 * This video_score is separate from the one on DataBean; nothing copies a value
                 * between them.
                 */
                private String video_score;
                private String id;
                private String notes;
                /**
                 * look defaults to false and is read through isLook, the JavaBean form for boolean
                 * getters.
                 */
                private boolean look;
                /**
                 * videoId uses camel case, unlike most fields here.
                 */
                private String videoId;
                /**
                 * check_num and checked are Strings, not a number and a boolean.
                 */
                private String check_num;
                private String checked;
                /**
                 * adv_num (String) and advnum (int) are two separate fields; setting one leaves
                 * the other unchanged, e.g. after setAdv_num("3") alone, getAdvnum() still returns
                 * 0.
                 */
                private String adv_num;
                private int advnum;



                public String getAppid() {
                    return appid;
                }

                public void setAppid(String appid) {
                    this.appid = appid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getVideo_score() {
                    return video_score;
                }

                public void setVideo_score(String video_score) {
                    this.video_score = video_score;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getCheck_num() {
                    return check_num;
                }

                public void setCheck_num(String check_num) {
                    this.check_num = check_num;
                }

                public String getChecked() {
                    return checked;
                }

                public void setChecked(String checked) {
                    this.checked = checked;
                }

                public String getAdv_num() {
                    return adv_num;
                }

                public void setAdv_num(String adv_num) {
                    this.adv_num = adv_num;
                }

                public String getNotes() {
                    return notes;
                }

                public void setNotes(String notes) {
                    this.notes = notes;
                }



                public boolean isLook() {
                    return look;
                }

                public void setLook(boolean look) {
                    this.look = look;
                }

                public String getVideoId() {
                    return videoId;
                }

                public void setVideoId(String videoId) {
                    this.videoId = videoId;
                }

                public int getAdvnum() {
                    return advnum;
                }

                public void setAdvnum(int advnum) {
                    this.advnum = advnum;
                }
            }
        }
    }

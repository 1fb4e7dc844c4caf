/*
 * Models a response envelope of code, message and data, where data holds an int kb and a list of
 * log entries, each with an inviteNickName, a kb, an int source and a sourceRemark. Every accessor
 * only reads or assigns a field, with no checks.
 */
package nlwl.com.ui.model;

import java.util.List;

public class PullNewKbModel {

    public int code;
    public DataBean data;
    public String msg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataBean {
        public int kb;

        public List<LogsBean> logs;

        public int getKb() {
            return kb;
        }

        public List<LogsBean> getLogs() {
            return logs;
        }

        public void setKb(int kb) {
            this.kb = kb;
        }

        public void setLogs(List<LogsBean> logs) {
            this.logs = logs;
        }

        public static class LogsBean {
            public String inviteNickName;
            /**
             * Unlike DataBean.kb, which is an int, this kb is a String, so arithmetic against it
             * needs a parse first, and Integer.parseInt would throw on text that is not a number.
             */
            public String kb;
            /**
             * Stored as a raw int; sourceRemark is a separate string, and nothing here maps one to
             * the other.
             */
            public int source;
            public String sourceRemark;

            public String getInviteNickName() {
                return inviteNickName;
            }

            public String getKb() {
                return kb;
            }

            public int getSource() {
                return source;
            }

            public String getSourceRemark() {
                return sourceRemark;
            }

            public void setInviteNickName(String inviteNickName) {
                this.inviteNickName = inviteNickName;
            }

            public void setKb(String kb) {
                this.kb = kb;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public void setSourceRemark(String sourceRemark) {
                this.sourceRemark = sourceRemark;
            }
        }
    }
}

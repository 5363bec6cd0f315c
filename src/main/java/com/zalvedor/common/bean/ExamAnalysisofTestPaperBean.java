/*
 * Holds an answerSheet string and a list of DataBean entries, each of which carries a single
 * completion flag.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamAnalysisofTestPaperBean {
    /**
     * answerSheet : string
     * data : []
     */

    public String answerSheet;
    public List<DataBean> data;



    public String getAnswerSheet() {
        return answerSheet;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setAnswerSheet(String answerSheet) {
        this.answerSheet = answerSheet;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * isComleted : true
         */

        public boolean isComleted;


        /**
         * The pair isIsComleted and setIsComleted wraps the isComleted field; renaming either side
         * changes the bean property name derived from them.
         */
        public boolean isIsComleted() {
            return isComleted;
        }

        public void setIsComleted(boolean isComleted) {
            this.isComleted = isComleted;
        }

    }
}

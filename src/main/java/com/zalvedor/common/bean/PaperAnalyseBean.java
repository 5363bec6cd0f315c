package com.zalvedor.common.bean;

import java.util.List;

public class PaperAnalyseBean {

    public List<NodeListBean> nodeList;

    public List<NodeListBean> getNodeList() {
        return nodeList;
    }

    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }

    public static class NodeListBean {

        public List<QuestionListBean> questionList;

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * The question of an analysed paper has the members of ExamAnalysisChildBean, which it
         * takes over whole; it is Serializable through it.
         */
        public static class QuestionListBean extends ExamAnalysisChildBean {
        }
    }
}

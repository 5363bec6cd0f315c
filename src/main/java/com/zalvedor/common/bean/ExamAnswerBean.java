/*
 * Builds a tree of exam answers: this object holds the duration, status and several ids, each
 * NodeListBean in nodeList holds a node id and its questions, and each QuestionListBean holds the
 * user's answers and optional ChildBean children. Every value is a public field with matching
 * accessors, and nothing is validated or computed.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamAnswerBean {

    /**
     * duration : 0
     * nodeList : [{"nodeId":0,"questionList":[{}]}]
     * status : 0
     * productId :
     * examRecordId :
     * testPaperId : 0
     */

    public int duration;
    public int status;
    /**
     * productId and examRecordId start as empty strings, not null, so they can be read or
     * concatenated before being set; practiceid has no initialiser and stays null until set.
     */
    public String productId = "";
    public String examRecordId = "";
    /**
     * testPaperId is an int while the other ids are Strings, so it reads 0 when never set.
     */
    public int testPaperId;
    public List<NodeListBean> nodeList;
    /**
     * practiceid keeps its lower-case ending, and its accessors follow it as getPracticeid and
     * setPracticeid.
     */
    public String practiceid;


    public int getDuration() {
        return duration;
    }

    public String getExamRecordId() {
        return examRecordId;
    }

    public List<NodeListBean> getNodeList() {
        return nodeList;
    }

    public String getPracticeid() {
        return practiceid;
    }

    public String getProductId() {
        return productId;
    }

    public int getStatus() {
        return status;
    }

    public int getTestPaperId() {
        return testPaperId;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setExamRecordId(String examRecordId) {
        this.examRecordId = examRecordId;
    }

    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }

    public void setPracticeid(String practiceid) {
        this.practiceid = practiceid;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }

    /**
     * Groups the questions of one node under its nodeId.
     */
    public static class NodeListBean {
        /**
         * nodeId : 0
         */

        public int nodeId;
        public List<QuestionListBean> questionList;



        public int getNodeId() {
            return nodeId;
        }

        public List<QuestionListBean> getQuestionList() {
            return questionList;
        }

        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }

        public void setQuestionList(List<QuestionListBean> questionList) {
            this.questionList = questionList;
        }

        /**
         * Holds one answered question; ExamAnswerWTSheetBean reuses this nested type for its flat
         * question list.
         */
        public static class QuestionListBean {
            /**
             * audioPlayCount : 0
             * child : [{}]
             * imageId : string
             * questionId : string
             * questionTypeId : 0
             */

            public List<AnswerBean> userAnswer;
            public int audioPlayCount;
            /**
             * imageId starts empty rather than null, matching ChildBean.
             */
            public String imageId ="";
            public String questionId;
            public int questionTypeId;
            /**
             * child uses ChildBean, which has the same fields as this class, so nested questions
             * below the first level switch to that type.
             */
            public List<ChildBean> child;

            /**
             * getAnswer and setAnswer map to the userAnswer field, as in ChildBean.
             */
            public List<AnswerBean> getAnswer() {
                return userAnswer;
            }

            public int getAudioPlayCount() {
                return audioPlayCount;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public String getImageId() {
                return imageId;
            }

            public String getQuestionId() {
                return questionId;
            }

            public int getQuestionTypeId() {
                return questionTypeId;
            }

            public void setAnswer(List<AnswerBean> answer) {
                this.userAnswer = answer;
            }

            public void setAudioPlayCount(int audioPlayCount) {
                this.audioPlayCount = audioPlayCount;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public void setImageId(String imageId) {
                this.imageId = imageId;
            }

            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }

            public void setQuestionTypeId(int questionTypeId) {
                this.questionTypeId = questionTypeId;
            }


        }
    }
}

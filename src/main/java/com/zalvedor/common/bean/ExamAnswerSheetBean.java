/*
 * Describes one node of an exam answer sheet, with its id, sort position, title and question type,
 * and the full data of each question under it. Each nested QuestionListBean bundles the question
 * text, options, images, scoring, stdAnswer and userAnswer, counts and a completion flag, with
 * nested children of type ExamChildBean. Fields are public and every accessor reads or writes its
 * own field directly, so no value is derived and no setter checks its input.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamAnswerSheetBean {
    /**
     * nodeId : 0
     * nodeSort : 0
     * nodeTitle : string
     * questionList : [{}]
     * questionTypeId : 0
     * questionTypeName : string
     */

    public int nodeId;
    public int nodeSort;
    public String nodeTitle;
    public int questionTypeId;
    public String questionTypeName;
    /**
     * questionList uses the QuestionListBean nested below, which hides the top-level class of the
     * same name inside this class.
     */
    public List<QuestionListBean> questionList;

    public int getNodeId() {
        return nodeId;
    }

    public int getNodeSort() {
        return nodeSort;
    }

    public String getNodeTitle() {
        return nodeTitle;
    }

    public List<QuestionListBean> getQuestionList() {
        return questionList;
    }

    public int getQuestionTypeId() {
        return questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setNodeId(int nodeId) {
        this.nodeId = nodeId;
    }

    public void setNodeSort(int nodeSort) {
        this.nodeSort = nodeSort;
    }

    public void setNodeTitle(String nodeTitle) {
        this.nodeTitle = nodeTitle;
    }

    public void setQuestionList(List<QuestionListBean> questionList) {
        this.questionList = questionList;
    }

    public void setQuestionTypeId(int questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }


    /**
     * Holds all data for one question on the sheet; it is a separate type from the element type of
     * ErrorPracticeAnswerSheetBean, so converting between them means copying fields.
     */
    public static class QuestionListBean {
        /**
         * analysis : string
         * answerNum : 0
         * difficulty : string
         * estimateDuration : 0
         * mark : 0
         * photograph : 0
         * playCount : 0
         * questionAudioUrl : string
         * questionId : string
         * questionSort : string
         * questionTitle : string
         * questionTypeId : 0
         * questionTypeName : string
         * score : 0
         * sort : 0
         * status : 0
         * child : [{}]
         * imageList : [{}]
         * option : [{}]
         * questionKnowledgeRelList : [{}]
         * stdAnswer : [{}]
         * userAnswer : [{}]
         */


        public String analysis;
        public int answerNum;
        /**
         * audioPlayCount and playCount are two separate counters with separate accessors; setting
         * one leaves the other unchanged, and only playCount appears in the sample above.
         */
        public int audioPlayCount;
        public String difficulty;
        /**
         * estimateDuration is a double here, unlike the String of the same name in
         * ExamAnalysisChildBean, so moving a value between them needs a parse or format.
         */
        public double estimateDuration;
        public int mark;
        public int photograph;
        public int playCount;
        public String questionAudioUrl;
        public String questionId;
        /**
         * questionSort is a String while sort is an int, so ordering by questionSort compares
         * text, where 10 sorts before 9.
         */
        public String questionSort;
        public String questionTitle;
        public int questionTypeId;
        public String questionTypeName;
        /**
         * score keeps fractional values such as 1.5 because it is a double.
         */
        public double score;
        public int sort;
        public int status;
        /**
         * child uses ExamChildBean, not this class or ChildBean, so sub-questions have their own
         * type.
         */
        public List<ExamChildBean> child;
        public List<ImageBean> imageList;
        public List<OptionBean> option;
        public List<QuestionKnowledgeRelListBean> questionKnowledgeRelList;
        public List<AnswerBean> stdAnswer;
        public List<AnswerBean> userAnswer;
        /**
         * isCompleted starts false and changes only through setCompleted or a direct field write.
         */
        public boolean isCompleted;

        /**
         * The method isCompleted shares its name with the field; Java allows this because fields
         * and methods live in separate namespaces.
         */
        public boolean isCompleted() {
            return isCompleted;
        }

        /**
         * With isCompleted and setCompleted as the pair, the bean property name is completed, not
         * isCompleted.
         */
        public void setCompleted(boolean completed) {
            isCompleted = completed;
        }




        public String getAnalysis() {
            return analysis;
        }



        public int getAnswerNum() {
            return answerNum;
        }

        public String getDifficulty() {
            return difficulty;
        }

        public double getEstimateDuration() {
            return estimateDuration;
        }



        public int getMark() {
            return mark;
        }


        public int getPhotograph() {
            return photograph;
        }


        public String getQuestionAudioUrl() {
            return questionAudioUrl;
        }

        public String getQuestionId() {
            return questionId;
        }



        public String getQuestionSort() {
            return questionSort;
        }

        public String getQuestionTitle() {
            return questionTitle;
        }

        public int getQuestionTypeId() {
            return questionTypeId;
        }

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public double getScore() {
            return score;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored list itself, so callers can add or remove children in place; it is
         * null until setChild runs.
         */
        public List<ExamChildBean> getChild() {
            return child;
        }

        public List<ImageBean> getImageList() {
            return imageList;
        }

        public List<OptionBean> getOption() {
            return option;
        }

        public List<QuestionKnowledgeRelListBean> getQuestionKnowledgeRelList() {
            return questionKnowledgeRelList;
        }

        public List<AnswerBean> getStdAnswer() {
            return stdAnswer;
        }

        public List<AnswerBean> getUserAnswer() {
            return userAnswer;
        }

        public void setAnalysis(String analysis) {
            this.analysis = analysis;
        }




        public void setAnswerNum(int answerNum) {
            this.answerNum = answerNum;
        }
        /**
         * Sits apart from the other getters but behaves the same, returning 0 until set.
         */
        public int getAudioPlayCount() {
            return audioPlayCount;
        }

        public void setAudioPlayCount(int audioPlayCount) {
            this.audioPlayCount = audioPlayCount;
        }
        public void setDifficulty(String difficulty) {
            this.difficulty = difficulty;
        }

        public void setEstimateDuration(double estimateDuration) {
            this.estimateDuration = estimateDuration;
        }


        public void setMark(int mark) {
            this.mark = mark;
        }


        public void setPhotograph(int photograph) {
            this.photograph = photograph;
        }


        /**
         * playCount has its own pair, independent of audioPlayCount.
         */
        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }
        public void setQuestionAudioUrl(String questionAudioUrl) {
            this.questionAudioUrl = questionAudioUrl;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }



        /**
         * Stores the text as given; no number check is done.
         */
        public void setQuestionSort(String questionSort) {
            this.questionSort = questionSort;
        }

        public void setQuestionTitle(String questionTitle) {
            this.questionTitle = questionTitle;
        }

        public void setQuestionTypeId(int questionTypeId) {
            this.questionTypeId = questionTypeId;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the reference passed in, so later changes to that list show through getChild.
         */
        public void setChild(List<ExamChildBean> child) {
            this.child = child;
        }

        public void setImageList(List<ImageBean> imageList) {
            this.imageList = imageList;
        }

        public void setOption(List<OptionBean> option) {
            this.option = option;
        }

        public void setQuestionKnowledgeRelList(List<QuestionKnowledgeRelListBean> questionKnowledgeRelList) {
            this.questionKnowledgeRelList = questionKnowledgeRelList;
        }

        public void setStdAnswer(List<AnswerBean> stdAnswer) {
            this.stdAnswer = stdAnswer;
        }

        /**
         * Keeps the caller's list reference; a null argument leaves userAnswer null.
         */
        public void setUserAnswer(List<AnswerBean> userAnswer) {
            this.userAnswer = userAnswer;
        }

    }
}

/*
 * Holds a subject report for the user named in userName as plain data. It carries own scores along
 * with class, school and union averages, tops, ranks and counts. Nested lists break results down
 * by question type, by question and knowledge, and by target at user, class and school level.
 * Nothing is computed here: each getter returns its field and each setter assigns it without
 * checks or copying, so lists given to setters stay shared with the caller. Fields are public and
 * start as null or zero, so a report read before it is filled shows zeros that look like real
 * values.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamViewReportData {

    /**
     * Free text; this class defines and checks no scale of levels.
     */
    public String                    calculateCollegeLevel;
    /**
     * Kept apart from score and totalScore; none of the three is derived from another here, so any
     * relation between them holds only if the producer keeps it.
     */
    public double                    calculateScore;
    public double                    classAvg;
    public String                    className;
    /**
     * Counts and ranks are plain ints that default to 0, and nothing ties a rank to its count:
     * classRank 45 with classNum 40 is stored as given.
     */
    public int                       classNum;
    public int                       classRank;
    public double                    classTop;
    /**
     * An int rather than a boolean; this class gives no meaning to particular values, and an unset
     * report reads 0.
     */
    public int                       needBuy;
    /**
     * The nineOne fields are doubles like the other averages and tops, and they read 0.0 when
     * unset.
     */
    public double                    nineOneSchoolAvg;
    public double                    nineOneSchoolTop;
    public String                    reportId;
    /**
     * A single object, not a list like the two fields below, and null until set.
     */
    public ReportKnowledgeBean       reportKnowledge;
    public String                    reportName;
    /**
     * Per-question entries, each with its own knowledge list; null and empty are separate states,
     * and callers must guard against both.
     */
    public List<ReportQuestionKnowledgeListBean> reportQuestionKnowledgeList;
    public List<ReportQuestionTypeListBean>      reportQuestionTypeList;
    public ReportTargetBean                      reportTarget;
    /**
     * schoolAvg and schoolTop sit beside schoolRank and schoolNum; all four are set independently
     * and none is checked against score.
     */
    public double                   schoolAvg;
    public String                   schoolName;
    public int                      schoolNum;
    public int                      schoolRank;
    public double                   schoolTop;
    public double                   score;
    /**
     * A double, whereas scorePercentSchool and scorePercentUnion are Strings; those two need
     * parsing before arithmetic, and non-numeric text makes Double.parseDouble throw
     * NumberFormatException.
     */
    public double                   scorePercentNineOneSchool;
    public String                   scorePercentSchool;
    public String                   scorePercentUnion;
    /**
     * A String, as in ExamTestQuestionsData, so the two subject ids can be compared with equals
     * without conversion.
     */
    public String                   subjectId;
    public String                   subjectName;
    /**
     * Stored, not summed from reportQuestionTypeList; those rows carry their own totalScore
     * values, and nothing here checks that they add up to this one.
     */
    public double                   totalScore;
    public double                   unionAvg;
    public int                      unionNum;
    /**
     * Like classRank and schoolRank, this rank is not checked against its count field.
     */
    public int                      unionRank;
    public double                   unionTop;
    public String                   userName;

    public String getCalculateCollegeLevel() {
        return this.calculateCollegeLevel;
    }

    public double getCalculateScore() {
        return this.calculateScore;
    }

    public double getClassAvg() {
        return this.classAvg;
    }

    public String getClassName() {
        return this.className;
    }

    public int getClassNum() {
        return this.classNum;
    }

    public int getClassRank() {
        return this.classRank;
    }

    public double getClassTop() {
        return this.classTop;
    }

    public int getNeedBuy() {
        return this.needBuy;
    }

    public double getNineOneSchoolAvg() {
        return this.nineOneSchoolAvg;
    }

    public double getNineOneSchoolTop() {
        return this.nineOneSchoolTop;
    }

    public String getReportId() {
        return this.reportId;
    }

    public ReportKnowledgeBean getReportKnowledge() {
        return this.reportKnowledge;
    }

    public String getReportName() {
        return this.reportName;
    }

    /**
     * Returns the stored list itself, so callers that sort or filter it in place change this
     * report.
     */
    public List<ReportQuestionKnowledgeListBean> getReportQuestionKnowledgeList() {
        return this.reportQuestionKnowledgeList;
    }

    public List<ReportQuestionTypeListBean> getReportQuestionTypeList() {
        return this.reportQuestionTypeList;
    }

    public ReportTargetBean getReportTarget() {
        return this.reportTarget;
    }

    public double getSchoolAvg() {
        return this.schoolAvg;
    }

    public String getSchoolName() {
        return this.schoolName;
    }

    public int getSchoolNum() {
        return this.schoolNum;
    }

    public int getSchoolRank() {
        return this.schoolRank;
    }

    public double getSchoolTop() {
        return this.schoolTop;
    }

    public double getScore() {
        return this.score;
    }

    public double getScorePercentNineOneSchool() {
        return this.scorePercentNineOneSchool;
    }

    public String getScorePercentSchool() {
        return this.scorePercentSchool;
    }

    public String getScorePercentUnion() {
        return this.scorePercentUnion;
    }

    public String getSubjectId() {
        return this.subjectId;
    }

    public String getSubjectName() {
        return this.subjectName;
    }

    public double getTotalScore() {
        return this.totalScore;
    }

    public double getUnionAvg() {
        return this.unionAvg;
    }

    public int getUnionNum() {
        return this.unionNum;
    }

    public int getUnionRank() {
        return this.unionRank;
    }

    public double getUnionTop() {
        return this.unionTop;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setCalculateCollegeLevel(String calculateCollegeLevel) {
        this.calculateCollegeLevel = calculateCollegeLevel;
    }

    public void setCalculateScore(double calculateScore) {
        this.calculateScore = calculateScore;
    }

    public void setClassAvg(double classAvg) {
        this.classAvg = classAvg;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setClassNum(int classNum) {
        this.classNum = classNum;
    }

    public void setClassRank(int classRank) {
        this.classRank = classRank;
    }

    public void setClassTop(double classTop) {
        this.classTop = classTop;
    }

    public void setNeedBuy(int needBuy) {
        this.needBuy = needBuy;
    }

    public void setNineOneSchoolAvg(double nineOneSchoolAvg) {
        this.nineOneSchoolAvg = nineOneSchoolAvg;
    }

    public void setNineOneSchoolTop(double nineOneSchoolTop) {
        this.nineOneSchoolTop = nineOneSchoolTop;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public void setReportKnowledge(ReportKnowledgeBean reportKnowledge) {
        this.reportKnowledge = reportKnowledge;
    }

    public void setReportName(String reportName) {
        this.reportName = reportName;
    }

    /**
     * Keeps the caller's reference; passing null clears the list.
     */
    public void setReportQuestionKnowledgeList(List<ReportQuestionKnowledgeListBean> reportQuestionKnowledgeList) {
        this.reportQuestionKnowledgeList = reportQuestionKnowledgeList;
    }

    public void setReportQuestionTypeList(List<ReportQuestionTypeListBean> reportQuestionTypeList) {
        this.reportQuestionTypeList = reportQuestionTypeList;
    }

    public void setReportTarget(ReportTargetBean reportTarget) {
        this.reportTarget = reportTarget;
    }

    public void setSchoolAvg(double schoolAvg) {
        this.schoolAvg = schoolAvg;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSchoolNum(int schoolNum) {
        this.schoolNum = schoolNum;
    }

    public void setSchoolRank(int schoolRank) {
        this.schoolRank = schoolRank;
    }

    public void setSchoolTop(double schoolTop) {
        this.schoolTop = schoolTop;
    }

    public void setScore(double score) {
        // Any double is stored, including NaN or a value above totalScore; no range is enforced.
        this.score = score;
    }

    public void setScorePercentNineOneSchool(double scorePercentNineOneSchool) {
        this.scorePercentNineOneSchool = scorePercentNineOneSchool;
    }

    public void setScorePercentSchool(String scorePercentSchool) {
        this.scorePercentSchool = scorePercentSchool;
    }

    public void setScorePercentUnion(String scorePercentUnion) {
        this.scorePercentUnion = scorePercentUnion;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setUnionAvg(double unionAvg) {
        this.unionAvg = unionAvg;
    }

    public void setUnionNum(int unionNum) {
        this.unionNum = unionNum;
    }

    public void setUnionRank(int unionRank) {
        this.unionRank = unionRank;
    }

    public void setUnionTop(double unionTop) {
        this.unionTop = unionTop;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Ties one question, by questionId and questionNum, to a list of KnowledgeListBean entries;
     * pid is a separate String, and nothing here relates it to questionId.
     */
    public static class ReportQuestionKnowledgeListBean {

        public List<KnowledgeListBean> knowledgeList;
        public String                  pid;
        public String                  questionId;
        /**
         * Text, so ordering by it compares strings and "12" sorts before "2".
         */
        public String                  questionNum;

        public List<KnowledgeListBean> getKnowledgeList() {
            return this.knowledgeList;
        }

        public String getPid() {
            return this.pid;
        }

        public String getQuestionId() {
            return this.questionId;
        }

        public String getQuestionNum() {
            return this.questionNum;
        }

        public void setKnowledgeList(List<KnowledgeListBean> knowledgeList) {
            this.knowledgeList = knowledgeList;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setQuestionNum(String questionNum) {
            this.questionNum = questionNum;
        }

    }

    /**
     * One row of the per-question-type breakdown: this report's score and the type's totalScore,
     * shown next to class and school averages. Rows are independent, and nothing checks that their
     * scores add up to the report's score.
     */
    public static class ReportQuestionTypeListBean {

        public double classAvgScore;
        public String questionTypeName;
        public double schoolAvgScore;
        public double score;
        public double totalScore;

        public double getClassAvgScore() {
            return this.classAvgScore;
        }

        public String getQuestionTypeName() {
            return this.questionTypeName;
        }

        public double getSchoolAvgScore() {
            return this.schoolAvgScore;
        }

        public double getScore() {
            return this.score;
        }

        public double getTotalScore() {
            return this.totalScore;
        }

        public void setClassAvgScore(double classAvgScore) {
            this.classAvgScore = classAvgScore;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public void setSchoolAvgScore(double schoolAvgScore) {
            this.schoolAvgScore = schoolAvgScore;
        }

        public void setScore(double score) {
            this.score = score;
        }

        /**
         * Stores the type's total as given; it is not added into the report's totalScore.
         */
        public void setTotalScore(double totalScore) {
            this.totalScore = totalScore;
        }

    }

    /**
     * Groups target statistics into three separate lists for user, class and school. The lists are
     * not linked: nothing enforces equal lengths or matching order, so pairing a user row with a
     * class row needs a lookup by targetId rather than by index.
     */
    public static class ReportTargetBean {

        public List<ClassTargetStatBean>  classTargetStat;
        public List<SchoolTargetStatBean>  schoolTargetStat;
        public List<UserTargetStatBean>    userTargetStat;

        public List<ClassTargetStatBean> getClassTargetStat() {
            return this.classTargetStat;
        }

        public List<SchoolTargetStatBean> getSchoolTargetStat() {
            return this.schoolTargetStat;
        }

        public List<UserTargetStatBean> getUserTargetStat() {
            return this.userTargetStat;
        }

        public void setClassTargetStat(List<ClassTargetStatBean> classTargetStat) {
            this.classTargetStat = classTargetStat;
        }

        public void setSchoolTargetStat(List<SchoolTargetStatBean> schoolTargetStat) {
            this.schoolTargetStat = schoolTargetStat;
        }

        public void setUserTargetStat(List<UserTargetStatBean> userTargetStat) {
            this.userTargetStat = userTargetStat;
        }

        /**
         * Has the same five fields as UserTargetStatBean and ClassTargetStatBean, but the three
         * are unrelated types with no shared parent beyond Object. One cannot be assigned to
         * another, so shared handling must be written per type or copy fields by name.
         */
        public static class SchoolTargetStatBean {

            public double fullScore;
            /**
             * Stored on its own; nothing here computes it from realScore and fullScore, so the
             * three agree only as far as the producer set them to.
             */
            public double rateScore;
            public double realScore;
            /**
             * The only key here for matching a row with rows in the user and class lists.
             */
            public int    targetId;
            public String targetName;

            public double getFullScore() {
                return this.fullScore;
            }

            public double getRateScore() {
                return this.rateScore;
            }

            public double getRealScore() {
                return this.realScore;
            }

            public int getTargetId() {
                return this.targetId;
            }

            public String getTargetName() {
                return this.targetName;
            }

            public void setFullScore(double fullScore) {
                this.fullScore = fullScore;
            }

            public void setRateScore(double rateScore) {
                this.rateScore = rateScore;
            }

            public void setRealScore(double realScore) {
                this.realScore = realScore;
            }

            public void setTargetId(int targetId) {
                this.targetId = targetId;
            }

            public void setTargetName(String targetName) {
                this.targetName = targetName;
            }
        }

        /**
         * Per-user counterpart of SchoolTargetStatBean with identical fields; changing one of the
         * three stat classes needs the same change in the others to keep them parallel.
         */
        public static class UserTargetStatBean {

            public double fullScore;
            /**
             * As in the school bean, rateScore is independent of realScore and fullScore.
             */
            public double rateScore;
            public double realScore;
            public int    targetId;
            public String targetName;

            public double getFullScore() {
                return this.fullScore;
            }

            public double getRateScore() {
                return this.rateScore;
            }

            public double getRealScore() {
                return this.realScore;
            }

            public int getTargetId() {
                return this.targetId;
            }

            public String getTargetName() {
                return this.targetName;
            }

            public void setFullScore(double fullScore) {
                this.fullScore = fullScore;
            }

            public void setRateScore(double rateScore) {
                this.rateScore = rateScore;
            }

            public void setRealScore(double realScore) {
                this.realScore = realScore;
            }

            public void setTargetId(int targetId) {
                this.targetId = targetId;
            }

            public void setTargetName(String targetName) {
                this.targetName = targetName;
            }
        }

        /**
         * Class-level counterpart of the other two stat beans, with the same fields and no shared
         * type.
         */
        public static class ClassTargetStatBean {

            public double fullScore;
            public double rateScore;
            public double realScore;
            /**
             * Defaults to 0 when unset, so an unset row cannot be told apart from a real target
             * whose id is 0.
             */
            public int    targetId;
            public String targetName;

            public double getFullScore() {
                return this.fullScore;
            }

            public double getRateScore() {
                return this.rateScore;
            }

            public double getRealScore() {
                return this.realScore;
            }

            public int getTargetId() {
                return this.targetId;
            }

            public String getTargetName() {
                return this.targetName;
            }

            public void setFullScore(double fullScore) {
                this.fullScore = fullScore;
            }

            public void setRateScore(double rateScore) {
                this.rateScore = rateScore;
            }

            public void setRealScore(double realScore) {
                this.realScore = realScore;
            }

            public void setTargetId(int targetId) {
                this.targetId = targetId;
            }

            public void setTargetName(String targetName) {
                this.targetName = targetName;
            }

        }

    }
}

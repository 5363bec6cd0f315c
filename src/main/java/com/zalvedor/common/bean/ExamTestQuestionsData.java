/*
 * Holds the content of one test paper as a tree of plain data objects: paper details at the top,
 * then a list of NodeListBean sections, each with QuestionListBean questions, each with ChildBean
 * sub-questions, each with OptionBean key and value pairs. None of the classes computes anything.
 * Every getter returns its field and every setter assigns it with no checks and no copying, so a
 * list passed to a setter stays shared with the caller. All fields are public, so direct
 * assignment and the setters write the same storage. Reference fields start as null and numeric
 * fields as zero until something sets them.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamTestQuestionsData {
    /**
     * Public like every field here, so code may assign it directly without setDifficultyName; both
     * paths end in the same field.
     */
    public String   difficultyName;
    /**
     * Root of the section tree and null until assigned, so any loop over it needs a null check
     * first; an empty list and null remain different states.
     */
    public List<NodeListBean> nodeList;
    /**
     * A single String despite the plural name; nothing in this class splits or parses it, so any
     * separator format is left to the code that reads it.
     */
    public          String    paperReportIds;
    public          String    periodName;
    public          String    stageName;
    public          String    subjectId;
    public          String    subjectName;
    /**
     * A plain int that reads 0 when never set; the class attaches no unit to it and accepts any
     * value, negative included.
     */
    public          int       testDuration;
    /**
     * Stored as an int here, while ExamViewReportBean keeps its testPaperId as a String, so
     * passing an id between the two needs an explicit conversion such as Integer.parseInt, which
     * throws NumberFormatException on non-numeric text.
     */
    public          int       testPaperId;
    public          String    testPaperName;
    public          String    testPaperNo;
    public          String    testPaperTypeName;
    public          String    testTypeName;
    public          String    versionName;
    /**
     * Kept as text rather than a number, so comparisons on it are string comparisons:
     * "9".compareTo("10") is positive.
     */
    public          String    year;
    
    public String getDifficultyName() {
        return this.difficultyName;
    }
    
    /**
     * Returns the stored list itself, not a copy, so adding or removing sections through the
     * result changes this object.
     */
    public List<NodeListBean> getNodeList() {
        return this.nodeList;
    }
    
    public String getPaperReportIds() {
        return this.paperReportIds;
    }
    
    public String getPeriodName() {
        return this.periodName;
    }
    
    public String getStageName() {
        return this.stageName;
    }
    
    public String getSubjectId() {
        return this.subjectId;
    }
    
    public String getSubjectName() {
        return this.subjectName;
    }
    
    public int getTestDuration() {
        return this.testDuration;
    }
    
    public int getTestPaperId() {
        return this.testPaperId;
    }
    
    public String getTestPaperName() {
        return this.testPaperName;
    }
    
    public String getTestPaperNo() {
        return this.testPaperNo;
    }
    
    public String getTestPaperTypeName() {
        return this.testPaperTypeName;
    }
    
    public String getTestTypeName() {
        return this.testTypeName;
    }
    
    public String getVersionName() {
        return this.versionName;
    }
    
    public String getYear() {
        return this.year;
    }
    
    public void setDifficultyName(String difficultyName) {
        this.difficultyName = difficultyName;
    }
    
    /**
     * Keeps the given reference as is; null is accepted, and later changes to the caller's list
     * show up here.
     */
    public void setNodeList(List<NodeListBean> nodeList) {
        this.nodeList = nodeList;
    }
    
    public void setPaperReportIds(String paperReportIds) {
        this.paperReportIds = paperReportIds;
    }
    
    public void setPeriodName(String periodName) {
        this.periodName = periodName;
    }
    
    public void setStageName(String stageName) {
        this.stageName = stageName;
    }
    
    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
    
    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }
    
    /**
     * No range check: zero or a negative value is stored unchanged.
     */
    public void setTestDuration(int testDuration) {
        this.testDuration = testDuration;
    }
    
    public void setTestPaperId(int testPaperId) {
        this.testPaperId = testPaperId;
    }
    
    public void setTestPaperName(String testPaperName) {
        this.testPaperName = testPaperName;
    }
    
    public void setTestPaperNo(String testPaperNo) {
        this.testPaperNo = testPaperNo;
    }
    
    public void setTestPaperTypeName(String testPaperTypeName) {
        this.testPaperTypeName = testPaperTypeName;
    }
    
    public void setTestTypeName(String testTypeName) {
        this.testTypeName = testTypeName;
    }
    
    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
    
    public void setYear(String year) {
        this.year = year;
    }
    
    /**
     * One section of the paper, holding its own score, a sort value and its questions. The sort
     * value is only data: nodeList keeps whatever order it was built in, and nothing here reorders
     * it by nodeSort.
     */
    public static class NodeListBean {
        public int    nodeId;
        /**
         * Stored apart from the questions; nothing adds up the question scores, so this value and
         * the sum of questionList scores agree only if the producer set them that way.
         */
        public double nodeScore;
        public int    nodeSort;
        public String nodeTitle;
        /**
         * Null until set; each entry is one question, which may carry sub-questions in its child
         * list.
         */
        public List<QuestionListBean> questionList;
        
        public int getNodeId() {
            return this.nodeId;
        }
        
        public double getNodeScore() {
            return this.nodeScore;
        }
        
        public int getNodeSort() {
            return this.nodeSort;
        }
        
        public String getNodeTitle() {
            return this.nodeTitle;
        }
        
        public List<QuestionListBean> getQuestionList() {
            return this.questionList;
        }
        
        public void setNodeId(int nodeId) {
            this.nodeId = nodeId;
        }
        
        public void setNodeScore(double nodeScore) {
            this.nodeScore = nodeScore;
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
        
        /**
         * One question inside a section. Its child list holds ChildBean sub-questions, which
         * repeat most of these fields but with several different types, so code that treats a
         * question and a sub-question alike cannot share one accessor.
         */
        public static class QuestionListBean {
            public String analysis;
            public int    answerNum;
            public List<ChildBean> child;
            public String difficulty;
            /**
             * A double here but a String in ChildBean, so one helper reading both levels needs a
             * conversion step for the child value.
             */
            public double estimateDuration;
            public int    mark;
            /**
             * Wildcard list whose element type is unknown at compile time, so readers must cast
             * each element; ChildBean instead declares its options as List<OptionBean>.
             */
            public List<?> option;
            public int    photograph;
            public String questionId;
            /**
             * A String at this level, while ChildBean.questionSort is an int; likewise sort below
             * is an int here but a String in ChildBean.
             */
            public String questionSort;
            public String questionTitle;
            public int    questionTypeId;
            public String questionTypeName;
            public double score;
            public int    sort;
            public String status;
            /**
             * Wildcard list like option; this class does not fix its element type.
             */
            public List<?> userAnswer;
            
            public String getAnalysis() {
                return this.analysis;
            }
            
            public int getAnswerNum() {
                return this.answerNum;
            }
            
            public List<ChildBean> getChild() {
                return this.child;
            }
            
            public String getDifficulty() {
                return this.difficulty;
            }
            
            public double getEstimateDuration() {
                return this.estimateDuration;
            }
            
            public int getMark() {
                return this.mark;
            }
            
            /**
             * Because the result is List<?>, the compiler rejects adding any element other than
             * null through this reference, and elements come out typed as Object.
             */
            public List<?> getOption() {
                return this.option;
            }
            
            public int getPhotograph() {
                return this.photograph;
            }
            
            public String getQuestionId() {
                return this.questionId;
            }
            
            public String getQuestionSort() {
                return this.questionSort;
            }
            
            public String getQuestionTitle() {
                return this.questionTitle;
            }
            
            public int getQuestionTypeId() {
                return this.questionTypeId;
            }
            
            public String getQuestionTypeName() {
                return this.questionTypeName;
            }
            
            public double getScore() {
                return this.score;
            }
            
            public int getSort() {
                return this.sort;
            }
            
            public String getStatus() {
                return this.status;
            }
            
            public List<?> getUserAnswer() {
                return this.userAnswer;
            }
            
            public void setAnalysis(String analysis) {
                this.analysis = analysis;
            }
            
            public void setAnswerNum(int answerNum) {
                this.answerNum = answerNum;
            }
            
            public void setChild(List<ChildBean> child) {
                this.child = child;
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
            
            /**
             * Accepts a list of any element type, so a List<String> and a List<OptionBean> are
             * both valid, and nothing records which kind was stored.
             */
            public void setOption(List<?> option) {
                this.option = option;
            }
            
            public void setPhotograph(int photograph) {
                this.photograph = photograph;
            }
            
            public void setQuestionId(String questionId) {
                this.questionId = questionId;
            }
            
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
            
            public void setStatus(String status) {
                this.status = status;
            }
            
            public void setUserAnswer(List<?> userAnswer) {
                this.userAnswer = userAnswer;
            }
            
            /**
             * A sub-question under a QuestionListBean. Its own child field is an untyped List<?>,
             * so the typed nesting ends at this level and anything stored below it must be cast by
             * the reader.
             */
            public static class ChildBean {
                public String analysis;
                public int    answerNum;
                public List<?> child;
                public String difficulty;
                /**
                 * A String here while the parent level uses double; text such as "1.5" needs
                 * Double.parseDouble, which throws NumberFormatException on empty or non-numeric
                 * text.
                 */
                public String estimateDuration;
                public int    mark;
                /**
                 * Typed as OptionBean pairs, unlike the wildcard list at the parent level.
                 */
                public List<OptionBean> option;
                public int    photograph;
                public String questionId;
                /**
                 * An int here that defaults to 0, where the parent keeps questionSort as a String.
                 */
                public int    questionSort;
                public String questionTitle;
                public int    questionTypeId;
                public String questionTypeName;
                public double score;
                /**
                 * A String here where the parent's sort is an int, so sorting by it compares text
                 * and "10" comes before "9".
                 */
                public String sort;
                public String status;
                public List<?> userAnswer;
                
                public String getAnalysis() {
                    return this.analysis;
                }
                
                public int getAnswerNum() {
                    return this.answerNum;
                }
                
                public List<?> getChild() {
                    return this.child;
                }
                
                public String getDifficulty() {
                    return this.difficulty;
                }
                
                public String getEstimateDuration() {
                    return this.estimateDuration;
                }
                
                public int getMark() {
                    return this.mark;
                }
                
                /**
                 * Returns the live list; edits made through it are seen by every holder of this
                 * ChildBean.
                 */
                public List<OptionBean> getOption() {
                    return this.option;
                }
                
                public int getPhotograph() {
                    return this.photograph;
                }
                
                public String getQuestionId() {
                    return this.questionId;
                }
                
                public int getQuestionSort() {
                    return this.questionSort;
                }
                
                public String getQuestionTitle() {
                    return this.questionTitle;
                }
                
                public int getQuestionTypeId() {
                    return this.questionTypeId;
                }
                
                public String getQuestionTypeName() {
                    return this.questionTypeName;
                }
                
                public double getScore() {
                    return this.score;
                }
                
                public String getSort() {
                    return this.sort;
                }
                
                public String getStatus() {
                    return this.status;
                }
                
                public List<?> getUserAnswer() {
                    return this.userAnswer;
                }
                
                public void setAnalysis(String analysis) {
                    this.analysis = analysis;
                }
                
                public void setAnswerNum(int answerNum) {
                    this.answerNum = answerNum;
                }
                
                public void setChild(List<?> child) {
                    this.child = child;
                }
                
                public void setDifficulty(String difficulty) {
                    this.difficulty = difficulty;
                }
                
                public void setEstimateDuration(String estimateDuration) {
                    this.estimateDuration = estimateDuration;
                }
                
                public void setMark(int mark) {
                    this.mark = mark;
                }
                
                /**
                 * Stores the reference without copying; null is accepted.
                 */
                public void setOption(List<OptionBean> option) {
                    this.option = option;
                }
                
                public void setPhotograph(int photograph) {
                    this.photograph = photograph;
                }
                
                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }
                
                public void setQuestionSort(int questionSort) {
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
                
                public void setSort(String sort) {
                    this.sort = sort;
                }
                
                public void setStatus(String status) {
                    this.status = status;
                }
                
                public void setUserAnswer(List<?> userAnswer) {
                    this.userAnswer = userAnswer;
                }
                
                /**
                 * A key and value pair of strings for one option. equals and hashCode are not
                 * overridden, so two OptionBean objects with the same key and val are still
                 * unequal and count as distinct entries in a HashSet.
                 */
                public static class OptionBean {
                    public String key;
                    public String val;
                    
                    public String getKey() {
                        return this.key;
                    }
                    
                    public String getVal() {
                        return this.val;
                    }
                    
                    public void setKey(String key) {
                        this.key = key;
                    }
                    
                    /**
                     * Any string, null or empty included, is stored as given.
                     */
                    public void setVal(String val) {
                        this.val = val;
                    }
                }
            }
        }
    }
}

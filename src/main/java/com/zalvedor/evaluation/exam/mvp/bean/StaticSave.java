/*
 * Process-wide holder of mutable static flags, codes and string keys shared by the exam screens.
 * Every field is public and non-final, so any class can read or change a value, and it lasts until
 * the process ends.
 */
package com.zalvedor.evaluation.exam.mvp.bean;

public class StaticSave {
    /**
     * Question kind codes: 1 for a normal question and 2 for a wrong-question item.
     */
    public static int exam_normal_question = 1;
    public static int exam_wrong_question = 2;
    public static boolean isFirst = true;
    /**
     * The upper-case strings from here down are key names, each holding its own value in lowercase
     * or camelCase.
     */
    public static String SAVEANSWERBEAN = "saveanswerbean";
    public static String DOAGAIN = "doagain";
    public static String TESTPAPERID = "testPaperId";
    public static String TESTSTARTTIME = "testStartTime";
    public static String TESTENDTIME = "testEndTime";
    public static String RECORDID = "recordId";
    public static String PRODUCTID = "productId";
    public static String POSITION = "position";

    public static String MAJORSELECTGETALLMAJORBEANLIST = "majorselectgetallmajorbeanlist";
    public static String EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEAN = "examQueryPaperInfoNodeListQuestionListBean";
    public static String EXAMQUERYPAPERINFONODELISTQUESTIONLISTBEANCHILDBEAN = "examquerypaperinfonodelistquestionlistbeanchildbean";//进入子题目

    public static boolean doAgain = false;//是否重做
    public static String ANSWERPICTURE = "answerpicture";
    public static int ANALYSISTESTTYPE = 0;
    public static boolean isExamEnabled;
    /**
     * Playback state codes 0, 1 and 2 for stopped, playing and paused.
     */
    public static int STATUS_STOP = 0;
    public static int STATUS_PLAYING = 1;
    public static int STATUS_PAUSE = 2;
    public static boolean ISFUHEPLAYING = false;
    /**
     * Starts as an empty string and holds a value, unlike PRODUCTID, which holds the key name.
     */
    public static String productId = "";
    public static String PRACTICEID = "practiceid";
    public static String json;//动态题数据
    public static int realHeight;//动态题题目真实高度
}

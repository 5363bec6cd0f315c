/*
 * Holds one report result as a plain data object: top-level fields plus a RecordBean, a
 * ReportPriceBean and a list of SimpleBean entries, each nested class being its own mutable
 * holder. Every field is public and also reachable through a getter and setter that only read or
 * assign it, with no validation, copying or derived values. Until set, int and boolean fields read
 * as zero or false and reference fields as null, so callers must check record, reportPrice and
 * simple before following them.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ExamReportNewestBean {

    /**
     * No field in this class constrains another; productId, the strings and the nested objects are
     * assigned independently, so a partly filled instance is possible.
     */
    public String className;
    public int productId;
    public RecordBean record;
    public ReportPriceBean reportPrice;
    public String schoolName;
    public String subject;
    public String userName;
    /**
     * The setter stores the caller's list reference as is, so later changes to that list show
     * through getSimple, and a null list is kept as null.
     */
    public List<SimpleBean> simple;

    public String getClassName() {
        return className;
    }

    public int getProductId() {
        return productId;
    }

    public RecordBean getRecord() {
        return record;
    }

    public ReportPriceBean getReportPrice() {
        return reportPrice;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public String getSubject() {
        return subject;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object's contents.
     */
    public List<SimpleBean> getSimple() {
        return simple;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRecord(RecordBean record) {
        this.record = record;
    }

    public void setReportPrice(ReportPriceBean reportPrice) {
        this.reportPrice = reportPrice;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setSimple(List<SimpleBean> simple) {
        this.simple = simple;
    }

    /**
     * Nested record holder; being static, it is created without an enclosing ExamReportNewestBean
     * and can be shared between instances.
     */
    public static class RecordBean {

        public String answer;
        /**
         * Fields typed Object here accept any reference, so readers must check the runtime type,
         * or null, before casting.
         */
        public Object checkBuyQuestion;
        public boolean checkBuyReport;
        public int createBy;
        /**
         * createTime and createTimeFormat are separate fields: setting one never updates the
         * other, so both must be set when either changes.
         */
        public Object createTime;
        public String createTimeFormat;
        public String group;
        /**
         * isdelete and status are plain ints with no allowed range checked here; any int value is
         * kept.
         */
        public int isdelete;
        public int recordId;
        public String report;
        public int status;
        /**
         * updateBy is Object here while createBy is int, and in ReportPriceBean the two types are
         * the other way round, so copying between the nested classes needs a conversion.
         */
        public Object updateBy;
        public String updateTime;

        public String getAnswer() {
            return answer;
        }

        public Object getCheckBuyQuestion() {
            return checkBuyQuestion;
        }

        public int getCreateBy() {
            return createBy;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getCreateTimeFormat() {
            return createTimeFormat;
        }

        public String getGroup() {
            return group;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public int getRecordId() {
            return recordId;
        }

        public String getReport() {
            return report;
        }

        public int getStatus() {
            return status;
        }

        public Object getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        /**
         * Named isCheckBuyReport rather than getCheckBuyReport, following the JavaBeans form for
         * boolean getters, so tools using that convention expose the property as checkBuyReport.
         */
        public boolean isCheckBuyReport() {
            return checkBuyReport;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setCheckBuyQuestion(Object checkBuyQuestion) {
            this.checkBuyQuestion = checkBuyQuestion;
        }

        public void setCheckBuyReport(boolean checkBuyReport) {
            this.checkBuyReport = checkBuyReport;
        }

        public void setCreateBy(int createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeFormat(String createTimeFormat) {
            this.createTimeFormat = createTimeFormat;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUpdateBy(Object updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Nested price holder, also static and independent of any outer instance.
     */
    public static class ReportPriceBean {

        public Object createBy;
        public String createTime;
        public int id;
        public Object initialUserNum;
        /**
         * iosPrice and price are independent ints; nothing here derives one from the other or
         * checks that either is non-negative.
         */
        public int iosPrice;
        public int isdelete;
        public int isfree;
        public String name;
        /**
         * originPrice is Object, unlike price, so it may hold null or a non-numeric value that
         * callers must check.
         */
        public Object originPrice;
        public int price;
        /**
         * sort is kept as given; no ordering of ReportPriceBean instances is defined in this
         * class.
         */
        public int sort;
        public int status;
        public int type;
        public int updateBy;
        public String updateTime;

        public Object getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getId() {
            return id;
        }

        public Object getInitialUserNum() {
            return initialUserNum;
        }

        public int getIosPrice() {
            return iosPrice;
        }

        public int getIsdelete() {
            return isdelete;
        }

        public int getIsfree() {
            return isfree;
        }

        public String getName() {
            return name;
        }

        public Object getOriginPrice() {
            return originPrice;
        }

        public int getPrice() {
            return price;
        }

        public int getSort() {
            return sort;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getUpdateBy() {
            return updateBy;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setCreateBy(Object createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setInitialUserNum(Object initialUserNum) {
            this.initialUserNum = initialUserNum;
        }

        public void setIosPrice(int iosPrice) {
            this.iosPrice = iosPrice;
        }

        public void setIsdelete(int isdelete) {
            this.isdelete = isdelete;
        }

        public void setIsfree(int isfree) {
            this.isfree = isfree;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginPrice(Object originPrice) {
            this.originPrice = originPrice;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUpdateBy(int updateBy) {
            this.updateBy = updateBy;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }
    }

    /**
     * Nested entry type for the simple list; each entry pairs two strings with one int.
     */
    public static class SimpleBean {

        public String name;
        public String occupationSimple;
        /**
         * val reads 0 when never set and accepts any int, negative values included.
         */
        public int val;

        public String getName() {
            return name;
        }

        public String getOccupationSimple() {
            return occupationSimple;
        }

        public int getVal() {
            return val;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOccupationSimple(String occupationSimple) {
            this.occupationSimple = occupationSimple;
        }

        public void setVal(int val) {
            this.val = val;
        }
    }
}

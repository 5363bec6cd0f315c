package com.zalvedor.common.bean;

/**
 * Until set, booleans are false, ints 0, doubles 0.0 and strings null, so an unset flag reads the
 * same as an explicit false.
 */
public class IndexInfoBean {
    public String preferenceHeadImage;
    public String preferenceLeftImage;
    public String subjectName;
    public int useCount;
    /**
     * score is kept as given; no range is enforced.
     */
    public double score;
    public boolean iseqInfo;
    /**
     * The interest test purchase state is an int, while hasPreferenceBuy is a boolean, so the two
     * are read differently.
     */
    public int interestTestBuyStatus;
    public String interestTestImage;
    public String interestTestTitle;
    public String interestTestSubTitle;
    public boolean hasPreferenceReport;
    public boolean hasPreferenceBuy;
    public boolean hasInterestReport;
    public int productId;

    public int getInterestTestBuyStatus() {
        return interestTestBuyStatus;
    }

    public String getInterestTestImage() {
        return interestTestImage;
    }

    public String getInterestTestSubTitle() {
        return interestTestSubTitle;
    }

    public String getInterestTestTitle() {
        return interestTestTitle;
    }

    public String getPreferenceHeadImage() {
        return preferenceHeadImage;
    }

    public String getPreferenceLeftImage() {
        return preferenceLeftImage;
    }

    public int getProductId() {
        return productId;
    }

    public double getScore() {
        return score;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public int getUseCount() {
        return useCount;
    }

    /**
     * Boolean getters use the is prefix, so bean introspection names these properties
     * hasInterestReport, hasPreferenceBuy, hasPreferenceReport and iseqInfo.
     */
    public boolean isHasInterestReport() {
        return hasInterestReport;
    }

    public boolean isHasPreferenceBuy() {
        return hasPreferenceBuy;
    }

    public boolean isHasPreferenceReport() {
        return hasPreferenceReport;
    }

    public boolean isIseqInfo() {
        return iseqInfo;
    }

    public void setHasInterestReport(boolean hasInterestReport) {
        this.hasInterestReport = hasInterestReport;
    }

    public void setHasPreferenceBuy(boolean hasPreferenceBuy) {
        this.hasPreferenceBuy = hasPreferenceBuy;
    }

    public void setHasPreferenceReport(boolean hasPreferenceReport) {
        this.hasPreferenceReport = hasPreferenceReport;
    }

    public void setInterestTestBuyStatus(int interestTestBuyStatus) {
        this.interestTestBuyStatus = interestTestBuyStatus;
    }

    public void setInterestTestImage(String interestTestImage) {
        this.interestTestImage = interestTestImage;
    }

    public void setInterestTestSubTitle(String interestTestSubTitle) {
        this.interestTestSubTitle = interestTestSubTitle;
    }

    public void setInterestTestTitle(String interestTestTitle) {
        this.interestTestTitle = interestTestTitle;
    }

    public void setIseqInfo(boolean iseqInfo) {
        this.iseqInfo = iseqInfo;
    }

    public void setPreferenceHeadImage(String preferenceHeadImage) {
        this.preferenceHeadImage = preferenceHeadImage;
    }

    public void setPreferenceLeftImage(String preferenceLeftImage) {
        this.preferenceLeftImage = preferenceLeftImage;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setUseCount(int useCount) {
        this.useCount = useCount;
    }
}

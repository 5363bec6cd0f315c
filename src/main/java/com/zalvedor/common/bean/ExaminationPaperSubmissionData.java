package com.zalvedor.common.bean;

/**
 * 描述：试卷提交
 */
public final class ExaminationPaperSubmissionData {}

/*
 * Declares an empty final class: no fields, no methods, and no subclasses allowed.
 */
package com.zalvedor.common.bean;

public final class ExamViewQuestionAnalysisData {

}

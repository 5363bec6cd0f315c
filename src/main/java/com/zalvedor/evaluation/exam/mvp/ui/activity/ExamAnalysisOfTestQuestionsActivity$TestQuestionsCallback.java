/*
 * Implements AnalysisPaperDialog.AnalysisPaperListener and adds no members of its own.
 */
package com.zalvedor.evaluation.exam.mvp.ui.activity;

import app.exam.ui.answersheet.AnalysisPaperDialog;

public final class ExamAnalysisOfTestQuestionsActivity$TestQuestionsCallback implements AnalysisPaperDialog.AnalysisPaperListener {
}

/*
 * A final class with no members, so it can't be subclassed or hold data.
 */
package com.zalvedor.common.bean;

public final class ExamAnswerSheetData {
}

/*
 * Empty class with no fields or methods, so instances carry only their type.
 */
package com.zalvedor.common.bean;

public class ExamSelectDictionary {
}

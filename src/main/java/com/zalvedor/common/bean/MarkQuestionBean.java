package com.zalvedor.common.bean;

public class MarkQuestionBean {
}

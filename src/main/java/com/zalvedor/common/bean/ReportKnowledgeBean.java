/*
 * Carries a report title and three separate lists of knowledge entries, one each for the first,
 * second and third level. Its getters and setters only read and assign the fields.
 */
package com.zalvedor.common.bean;

import java.util.List;

public class ReportKnowledgeBean {
    public List<KnowledgeBean> firstKnowledge;
    public List<KnowledgeBean> secondKnowledge;
    public List<KnowledgeBean> thirdKnowledge;
    /**
     * Under the JavaBeans convention the property name comes from getTitlte and setTitlte.
     * Renaming the field or its accessors therefore changes the property name seen by anything
     * that reads beans by name.
     */
    public String titlte;

    public List<KnowledgeBean> getFirstKnowledge() {
        return firstKnowledge;
    }

    public List<KnowledgeBean> getSecondKnowledge() {
        return secondKnowledge;
    }

    public List<KnowledgeBean> getThirdKnowledge() {
        return thirdKnowledge;
    }

    public String getTitlte() {
        return titlte;
    }

    public void setFirstKnowledge(List<KnowledgeBean> firstKnowledge) {
        this.firstKnowledge = firstKnowledge;
    }

    public void setSecondKnowledge(List<KnowledgeBean> secondKnowledge) {
        this.secondKnowledge = secondKnowledge;
    }

    public void setThirdKnowledge(List<KnowledgeBean> thirdKnowledge) {
        this.thirdKnowledge = thirdKnowledge;
    }

    public void setTitlte(String titlte) {
        this.titlte = titlte;
    }
}

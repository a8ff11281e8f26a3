/*
 * Holds one evaluation as seven strings: the evaluator (evaluateId, evaluateName), the related
 * party and order (relationId, relationName, relationOrder), the text, and the score. The score is
 * a string, so any range check is left to the caller; nothing here validates a field or reads one
 * back.
 */
package com.weldadex.network.paramvo;

/**
 * A driver's evaluation of an order.
 */
public class EvaluateParamVo {

    private String evaluateId;
    private String evaluateName;
    private String relationId;
    private String relationName;
    private String relationOrder;
    private String evaluateInfo;
    private String evaluateScore;

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    public void setEvaluateName(String evaluateName) {
        this.evaluateName = evaluateName;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

    public void setRelationOrder(String relationOrder) {
        this.relationOrder = relationOrder;
    }

    public void setEvaluateInfo(String evaluateInfo) {
        this.evaluateInfo = evaluateInfo;
    }

    public void setEvaluateScore(String evaluateScore) {
        this.evaluateScore = evaluateScore;
    }
}

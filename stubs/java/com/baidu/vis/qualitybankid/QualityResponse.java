// Stand-in for Baidu's bank-card quality engine (not served): the judgement of one frame (card corners, card type, confidences).
package com.baidu.vis.qualitybankid;

public class QualityResponse {
    public float[] coords = new float[8];
    public int types;
    public float clearConfidence;
    public float intConfidence;
    public float coverConfidence;
}

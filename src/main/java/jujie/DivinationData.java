package jujie;

import java.io.Serializable;

/**
 * The 24 readings of one of the 1080 ju. Each text starts with its three-character heading
 * (e.g. "断曰："), which DivinationItem drops when it shows the text.
 */
public class DivinationData implements Serializable {
    public String duanyue;
    public String guanlu;
    public String qiucai;
    public String hunyin;
    public String jibing;
    public String yingshi;
    public String shiwu;
    public String chuxing;
    public String yangzhai;
    public String yinzhai;
    public String shengbai;
    public String tianshi;
    public String dili;
    public String renshi;
    public String tianhe;
    public String jiazhai;
    public String yuanxin;
    public String buhuo;
    public String xushi;
    public String gongcheng;
    public String shoucheng;
    public String bingshi;
    public String yaming;
    public String quezao;
}

package lunar;

import java.io.Serializable;

/**
 * A row of the bundled city table (province, city or district): ids, name and the place's
 * longitude (J) and latitude (W) used for local solar time.
 */
public class CityItem implements Serializable {
    private String pId;
    private String sId;
    private String name;
    private double J;
    private double W;

    public String getpId() {
        return pId;
    }

    public void setpId(String pId) {
        this.pId = pId;
    }

    public String getsId() {
        return sId;
    }

    public void setsId(String sId) {
        this.sId = sId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getJ() {
        return J;
    }

    public void setJ(double j) {
        J = j;
    }

    public double getW() {
        return W;
    }

    public void setW(double w) {
        W = w;
    }
}

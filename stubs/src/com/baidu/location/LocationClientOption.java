// Stand-in for the Baidu location SDK's LocationClientOption. Only the address flag changes what
// the stand-in reports: it converts no coordinates, always uses every provider and reports once
// per start().
package com.baidu.location;

public class LocationClientOption {

    boolean needAddress;

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setOpenGps(boolean openGps) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }
}

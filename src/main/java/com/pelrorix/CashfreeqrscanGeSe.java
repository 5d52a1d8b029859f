/*
 * Plain getter and setter bean for the seven string fields of one QR reply entry (VIS, VA, QRC,
 * VIFSC, MINAMT, MAXAMT, VUH). The amounts stay as unparsed strings, and there is no field for the
 * UPI link.
 */
package com.pelrorix;

public class CashfreeqrscanGeSe {

	String VIS,VA,QRC,VIFSC,MINAMT,MAXAMT,VUH;

	public String getVIS() {
		return VIS;
	}

	public void setVIS(String VIS) {
		this.VIS = VIS;
	}

	public String getVA() {
		return VA;
	}

	public void setVA(String VA) {
		this.VA = VA;
	}

	public String getQRC() {
		return QRC;
	}

	public void setQRC(String QRC) {
		this.QRC = QRC;
	}

	public String getVIFSC() {
		return VIFSC;
	}

	public void setVIFSC(String VIFSC) {
		this.VIFSC = VIFSC;
	}

	public String getMINAMT() {
		return MINAMT;
	}

	public void setMINAMT(String MINAMT) {
		this.MINAMT = MINAMT;
	}

	public String getMAXAMT() {
		return MAXAMT;
	}

	public void setMAXAMT(String MAXAMT) {
		this.MAXAMT = MAXAMT;
	}

	public String getVUH() {
		return VUH;
	}

	public void setVUH(String VUH) {
		this.VUH = VUH;
	}

}

package com.bravator;

/** An officer row of MainActivity's swipe list: name, designation and four numbers. */
public class ItemRow {
	String itemName, itemdesig, itemNumber, itemNumber1, itemNumber2, itemNumber3;

	public String getItemName() {
		return itemName;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public String getItemdesig() {
		return itemdesig;
	}

	public void setItemdesig(String itemdesig) {
		this.itemdesig = itemdesig;
	}

	public String getItemNumber() {
		return itemNumber;
	}

	public void setItemNumber(String itemNumber) {
		this.itemNumber = itemNumber;
	}

	public String getItemNumber1() {
		return itemNumber1;
	}

	public void setItemNumber1(String itemNumber1) {
		this.itemNumber1 = itemNumber1;
	}

	public String getItemNumber2() {
		return itemNumber2;
	}

	public void setItemNumber2(String itemNumber2) {
		this.itemNumber2 = itemNumber2;
	}

	public String getItemNumber3() {
		return itemNumber3;
	}

	public void setItemNumber3(String itemNumber3) {
		this.itemNumber3 = itemNumber3;
	}
}

/*
 * Holds one child record in memory as an int id plus eleven text fields, each read and written
 * through a plain getter and setter pair with no checks. Nothing is converted or validated here,
 * so values go in and come out exactly as given. Any field never set stays null, or 0 for the id.
 */
package com.elrabex.myapps;

/**
 * One child record as the list shows it. CrudView fills every field, DbManager.getAllChildData
 * only the id and name.
 */
public class ChildModel {
    /**
     * Holds the table's autoincrement ID, so records read from a fresh table start at 1.
     */
    private int childId;
    private String childName;
    /**
     * Age, height and weight are kept as text, like their table columns. A value such as "5" is
     * stored as written and never parsed as a number.
     */
    private String childAge;
    private String childDob;
    private String childHeight;
    private String childWeight;
    private String childAddress;
    private String childParentName;
    /**
     * The phone number is kept as text too, so a value like "0555" keeps its leading zero.
     */
    private String phoneNo;
    private String childCity;
    private String childState;
    private String childCountry;

    public int getChildId() {
        return childId;
    }

    public void setChildId(int childId) {
        this.childId = childId;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getChildAge() {
        return childAge;
    }

    public void setChildAge(String childAge) {
        this.childAge = childAge;
    }

    public String getChildDob() {
        return childDob;
    }

    public void setChildDob(String childDob) {
        this.childDob = childDob;
    }

    public String getChildHeight() {
        return childHeight;
    }

    public void setChildHeight(String childHeight) {
        this.childHeight = childHeight;
    }

    public String getChildWeight() {
        return childWeight;
    }

    public void setChildWeight(String childWeight) {
        this.childWeight = childWeight;
    }

    public String getChildAddress() {
        return childAddress;
    }

    public void setChildAddress(String childAddress) {
        this.childAddress = childAddress;
    }

    public String getChildParentName() {
        return childParentName;
    }

    public void setChildParentName(String childParentName) {
        this.childParentName = childParentName;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getChildCity() {
        return childCity;
    }

    public void setChildCity(String childCity) {
        this.childCity = childCity;
    }

    public String getChildState() {
        return childState;
    }

    public void setChildState(String childState) {
        this.childState = childState;
    }

    public String getChildCountry() {
        return childCountry;
    }

    public void setChildCountry(String childCountry) {
        this.childCountry = childCountry;
    }
}

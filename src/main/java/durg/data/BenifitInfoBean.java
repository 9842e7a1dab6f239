package durg.data;

public class BenifitInfoBean {
}

/*
 * Carries booking-limit and activity settings as a serializable bean: a future-booking window, a
 * minimum bookable count, activity type, fee, minimum nights, an already-ordered count and two
 * time strings. Accessors only get and set, with no checks or derived values.
 */
package cn.lorvedex.bean.housing;

import java.io.Serializable;
import java.math.BigDecimal;

public class SettableBean implements Serializable{
    int maxFutureDays;
    int lowestBookableNum;
    int activityType;
    int activityAlreadyOrderedNum;
    /**
     * May be null until set, and its scale is whatever the producer gave; compare fees with
     * compareTo, since equals treats 1.0 and 1.00 as different.
     */
    BigDecimal activityFee;
    int activityBookingMinNights;
    /**
     * Both times are plain strings, so checking whether an activity has begun against server time
     * requires parsing them first.
     */
    String activityBeginTime;
    String serverCurrentTime;
    
	public int getLowestBookableNum() {
		return lowestBookableNum;
	}

	public void setLowestBookableNum(int lowestBookableNum) {
		this.lowestBookableNum = lowestBookableNum;
	}

	public String getActivityBeginTime() {
		return activityBeginTime;
	}

	public void setActivityBeginTime(String activityBeginTime) {
		this.activityBeginTime = activityBeginTime;
	}

	public String getServerCurrentTime() {
		return serverCurrentTime;
	}

	public void setServerCurrentTime(String serverCurrentTime) {
		this.serverCurrentTime = serverCurrentTime;
	}

	public int getActivityType() {
		return activityType;
	}

	public void setActivityType(int activityType) {
		this.activityType = activityType;
	}

	public BigDecimal getActivityFee() {
		return activityFee;
	}

	public void setActivityFee(BigDecimal activityFee) {
		this.activityFee = activityFee;
	}

	public int getActivityBookingMinNights() {
		return activityBookingMinNights;
	}

	public void setActivityBookingMinNights(int activityBookingMinNights) {
		this.activityBookingMinNights = activityBookingMinNights;
	}

	public int getMaxFutureDays() {
		return maxFutureDays;
	}

	public void setMaxFutureDays(int maxFutureDays) {
		this.maxFutureDays = maxFutureDays;
	}

	public int getActivityAlreadyOrderedNum() {
		return activityAlreadyOrderedNum;
	}

	public void setActivityAlreadyOrderedNum(int activityAlreadyOrderedNum) {
		this.activityAlreadyOrderedNum = activityAlreadyOrderedNum;
	}
    
    
    
}

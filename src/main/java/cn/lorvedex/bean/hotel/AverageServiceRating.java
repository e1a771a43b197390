/*
 * Holds a rating summary: a count of ratings plus an overall average and five per-aspect averages,
 * each kept as a BigDecimal. Values are stored exactly as passed; nothing here computes an average
 * from the count or checks that totalAverageRate agrees with the five aspect averages.
 */
package cn.lorvedex.bean.hotel;

import java.io.Serializable;
import java.math.BigDecimal;

public class AverageServiceRating implements Serializable {
    /**
     * Under the no-arg constructor this int defaults to 0 while every BigDecimal average defaults
     * to null. A fresh instance therefore reports zero ratings but null averages, and code that
     * formats the averages must handle null.
     */
    int totalRateCount;
    /**
     * Compare these averages with compareTo rather than equals: BigDecimal.equals also compares
     * scale, so 4.5 and 4.50 are unequal under equals while compareTo returns 0.
     */
    BigDecimal totalAverageRate;
    BigDecimal averageTruthRate;
    BigDecimal averageMannerRate;
    BigDecimal averageCleanlinessRate;
    BigDecimal averageFacilityRate;
    BigDecimal averageCostPerformanceRate;

    public AverageServiceRating() {
    }

    /**
     * The six BigDecimal parameters share one type, so their order must match the field order;
     * swapped arguments compile and file the averages under the wrong aspects.
     */
    public AverageServiceRating(int totalRateCount, BigDecimal totalAverageRate, BigDecimal averageTruthRate, BigDecimal averageMannerRate, BigDecimal averageCleanlinessRate, BigDecimal averageFacilityRate, BigDecimal averageCostPerformanceRate) {
        this.totalRateCount = totalRateCount;
        this.totalAverageRate = totalAverageRate;
        this.averageTruthRate = averageTruthRate;
        this.averageMannerRate = averageMannerRate;
        this.averageCleanlinessRate = averageCleanlinessRate;
        this.averageFacilityRate = averageFacilityRate;
        this.averageCostPerformanceRate = averageCostPerformanceRate;
    }

    public int getTotalRateCount() {
        return totalRateCount;
    }

    public void setTotalRateCount(int totalRateCount) {
        this.totalRateCount = totalRateCount;
    }

    public BigDecimal getTotalAverageRate() {
        return totalAverageRate;
    }

    public void setTotalAverageRate(BigDecimal totalAverageRate) {
        this.totalAverageRate = totalAverageRate;
    }

    public BigDecimal getAverageTruthRate() {
        return averageTruthRate;
    }

    public void setAverageTruthRate(BigDecimal averageTruthRate) {
        this.averageTruthRate = averageTruthRate;
    }

    public BigDecimal getAverageMannerRate() {
        return averageMannerRate;
    }

    public void setAverageMannerRate(BigDecimal averageMannerRate) {
        this.averageMannerRate = averageMannerRate;
    }

    public BigDecimal getAverageCleanlinessRate() {
        return averageCleanlinessRate;
    }

    public void setAverageCleanlinessRate(BigDecimal averageCleanlinessRate) {
        this.averageCleanlinessRate = averageCleanlinessRate;
    }

    public BigDecimal getAverageFacilityRate() {
        return averageFacilityRate;
    }

    public void setAverageFacilityRate(BigDecimal averageFacilityRate) {
        this.averageFacilityRate = averageFacilityRate;
    }

    public BigDecimal getAverageCostPerformanceRate() {
        return averageCostPerformanceRate;
    }

    public void setAverageCostPerformanceRate(BigDecimal averageCostPerformanceRate) {
        this.averageCostPerformanceRate = averageCostPerformanceRate;
    }
}

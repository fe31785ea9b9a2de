/*
 * Holds one log entry: a float temperature, a message and a long timestamp. All three are given at
 * construction and can be replaced through setters.
 */
package com.tallarix.tabridhatif.tabrid.data;

public class History {
    /**
     * The value is stored as given; no unit conversion happens in this class.
     */
    private float temperatureC;
    private String message;
    private long timeInMilliSeconds;

    public History(float temperatureC, String message, long timeInMilliSeconds) {
        this.temperatureC = temperatureC;
        this.message = message;
        this.timeInMilliSeconds = timeInMilliSeconds;
    }

    public float getTemperatureC() {
        return temperatureC;
    }

    public void setTemperatureC(float temperatureC) {
        this.temperatureC = temperatureC;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTimeInMilliSeconds() {
        return timeInMilliSeconds;
    }

    public void setTimeInMilliSeconds(long timeInMilliSeconds) {
        this.timeInMilliSeconds = timeInMilliSeconds;
    }
}

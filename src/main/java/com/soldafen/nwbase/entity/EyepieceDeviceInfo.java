/*
 * Holds one device-status message as a type string, an error code and a nested Data block of
 * device readings. Both classes are Serializable so the whole message can be serialized, which
 * requires Data to be Serializable as well. Values are only stored and returned, with no checks or
 * conversions.
 */
package com.soldafen.nwbase.entity;

import java.io.Serializable;

public class EyepieceDeviceInfo implements Serializable {

    private String msg_type;
    /**
     * Stays null until setData is called, so callers must check it before reading any reading.
     */
    private Data data;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Declared after the data accessors but part of the same message; as an int it reads 0 until
     * set.
     */
    private int err_code;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    /**
     * Static nested, so a Data can be built and serialized without an outer instance.
     */
    public static class Data implements Serializable {

        private String dev_app_ver;
        private String cpu_type;
        /**
         * Kept as a String while the memory and card figures are ints, so it is passed through as
         * given rather than parsed.
         */
        private String cpu_free;
        private int mem_total;
        private int mem_free;
        private int tf_total;
        private int tf_free;
        private int adc_value;
        private int voltage_level;

        public String getDev_app_ver() {
            return dev_app_ver;
        }

        public void setDev_app_ver(String dev_app_ver) {
            this.dev_app_ver = dev_app_ver;
        }

        public String getCpu_type() {
            return cpu_type;
        }

        public void setCpu_type(String cpu_type) {
            this.cpu_type = cpu_type;
        }

        public String getCpu_free() {
            return cpu_free;
        }

        public void setCpu_free(String cpu_free) {
            this.cpu_free = cpu_free;
        }

        public int getMem_total() {
            return mem_total;
        }

        public void setMem_total(int mem_total) {
            this.mem_total = mem_total;
        }

        public int getMem_free() {
            return mem_free;
        }

        public void setMem_free(int mem_free) {
            this.mem_free = mem_free;
        }

        public int getTf_total() {
            return tf_total;
        }

        public void setTf_total(int tf_total) {
            this.tf_total = tf_total;
        }

        public int getTf_free() {
            return tf_free;
        }

        public void setTf_free(int tf_free) {
            this.tf_free = tf_free;
        }

        public int getAdc_value() {
            return adc_value;
        }

        public void setAdc_value(int adc_value) {
            this.adc_value = adc_value;
        }

        public int getVoltage_level() {
            return voltage_level;
        }

        public void setVoltage_level(int voltage_level) {
            this.voltage_level = voltage_level;
        }
    }
}

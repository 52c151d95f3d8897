/*
 * Pairs a ConfigDTO of five string settings with a string data field, and gives both levels a
 * toString. The outer toString embeds the config's own text, so printing the outer bean shows
 * every field. Fields and accessors use snake_case names, so the accessors come out as
 * getAudio_format, setAudio_format and so on.
 */
package com.telrenor.common.beans;

public class GetVoiceInWordBean {

    private ConfigDTO config;
    private String data;

    public ConfigDTO getConfig() {
        return config;
    }

    public void setConfig(ConfigDTO config) {
        this.config = config;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // String concatenation renders a null config or data as the text null, so this never
        // throws on unset fields. data is wrapped in quotes but config is not.
        return "GetVoiceInWordBean{" +
                "config=" + config +
                ", data='" + data + '\'' +
                '}';
    }

    public static class ConfigDTO {
        /**
         * Every setting is a String, including add_punc, digit_norm and need_word_info. Values
         * pass through as given, with no validation or defaults.
         */
        private String audio_format;
        private String property;
        private String add_punc;
        private String digit_norm;
        private String need_word_info;

        public String getAudio_format() {
            return audio_format;
        }

        public void setAudio_format(String audio_format) {
            this.audio_format = audio_format;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public String getAdd_punc() {
            return add_punc;
        }

        public void setAdd_punc(String add_punc) {
            this.add_punc = add_punc;
        }

        public String getDigit_norm() {
            return digit_norm;
        }

        public void setDigit_norm(String digit_norm) {
            this.digit_norm = digit_norm;
        }

        public String getNeed_word_info() {
            return need_word_info;
        }

        public void setNeed_word_info(String need_word_info) {
            this.need_word_info = need_word_info;
        }

        @Override
        public String toString() {
            // Each of the five settings is quoted, so an unset one prints as 'null' and an empty
            // one as ''.
            return "ConfigDTO{" +
                    "audio_format='" + audio_format + '\'' +
                    ", property='" + property + '\'' +
                    ", add_punc='" + add_punc + '\'' +
                    ", digit_norm='" + digit_norm + '\'' +
                    ", need_word_info='" + need_word_info + '\'' +
                    '}';
        }
    }
}

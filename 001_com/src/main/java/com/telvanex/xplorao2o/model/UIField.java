/*
 * Holds one UI field record: a key in field, a value, an expire number, a tag and a count, with
 * toString printing all but count.
 */
package com.telvanex.xplorao2o.model;

import com.telvanex.xpushapi.core.AppBaseItem;

public class UIField extends AppBaseItem
{
        /**
         * Defaults: empty strings, expire 1000 and count 0.
         */
        public UIField() {
            field = "";
            value = "";
            expire = 1000;
            tag = "";
            count = 0;
        }
        /**
         * Counting form: value starts empty and expire starts at 1000.
         */
        public UIField(String field,int count,String tag){
            expire = 1000;
            value = "";
            this.field = field;
            this.count = count;
            this.tag = tag;
        }
        public UIField(String field,String value, String tag) {
            expire = 1000;
            count = 0;
            this.field = field;
            this.value = value;
            this.tag = tag;
        }
        /**
         * The only constructor that takes expire; all the others set it to 1000, and every one
         * except the counting form sets count to 0.
         */
        public UIField(String field,String value,long expire,String tag) {
            count = 0;
            this.field = field;
            this.value = value;
            this.expire = expire;
            this.tag = tag;
        }

        @Override
        public String toString() {
            return "UIField{" +
                    "field='" + field + '\'' +
                    ", value='" + value + '\'' +
                    ", expire=" + expire +
                    ", tag='" + tag + '\'' +
                    '}';
        }

        public String field;
        public String value;
        public long expire;

        public String tag;
        public int count;
    }

/*
 * Collects the fields of one PreferenceProto$PreferenceItem through chained setters and copies
 * them into a new item in build. The int type code decides which typed setter receives value.
 * Codes 11 to 17 cover boolean, int, long, double, String, bytes and float, and codes 31 to 33
 * cover a time interval, a string array and an int array. Page defaults to "page_default", and key
 * and value start as null.
 */
package ads;

import com.zenralix.mpsp.nano.PreferenceProto$IntArray;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceItemBuilder {
   public boolean flag;
   public String page = "page_default";
   public int type;
   public String key;
   public Object value;

   public final PreferenceItemBuilder setFlag(boolean flag) {
      this.flag = flag;
      return this;
   }

   public final PreferenceItemBuilder setPage(String page) {
      Intrinsics.checkNotNullParameter(page, "page");
      this.page = page;
      return this;
   }

   /**
    * value must match the type code chosen with setType, or build fails with a ClassCastException.
    */
   public final PreferenceItemBuilder setValue(Object value) {
      this.value = value;
      return this;
   }

   public final PreferenceItemBuilder setKey(String key) {
      this.key = key;
      return this;
   }

   public final PreferenceItemBuilder setType(int type) {
      this.type = type;
      return this;
   }

   public final PreferenceProto$PreferenceItem build() {
      PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
      item.key = this.key;
      item.type = this.type;
      item.flag = this.flag;
      item.page = this.page;
      // For the boxed types 11, 12, 13, 14 and 17, a null value throws during build. For 15, 16
      // and 31 to 33, null is passed through to the setter.
      switch (this.type) {
         case 11:
            Boolean boolValue = (Boolean)this.value;
            Intrinsics.checkNotNull(boolValue);
            item.setBoolValue(boolValue);
            break;
         case 12:
            Integer intValue = (Integer)this.value;
            Intrinsics.checkNotNull(intValue);
            item.setIntValue(intValue);
            break;
         case 13:
            Long longValue = (Long)this.value;
            Intrinsics.checkNotNull(longValue);
            item.setLongValue(longValue);
            break;
         case 14:
            Double doubleValue = (Double)this.value;
            Intrinsics.checkNotNull(doubleValue);
            item.setDoubleValue(doubleValue);
            break;
         case 15:
            item.setStringValue((String)this.value);
            break;
         case 16:
            item.setBytesValue((byte[])this.value);
            break;
         case 17:
            Float floatValue = (Float)this.value;
            Intrinsics.checkNotNull(floatValue);
            item.setFloatValue(floatValue);
            break;
         // A code outside the listed ones sets no value, and the item carries only key, type, flag
         // and page.
         default:
            switch (this.type) {
               case 31:
                  item.setTimeIntervalValue((PreferenceProto$TimeInterval)this.value);
                  break;
               case 32:
                  item.setStringArrayValue((PreferenceProto$StringArray)this.value);
                  break;
               case 33:
                  item.setIntArrayValue((PreferenceProto$IntArray)this.value);
            }
      }

      return item;
   }
}

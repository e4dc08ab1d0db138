/*
 * Maps int keys to values through two parallel arrays kept sorted by key and searched by binary
 * search over the first size slots. Slots holding the shared DELETED sentinel count as absent, and
 * gc compacts them away while keeping key order; the garbage flag records that such a pass may be
 * due. put can reuse a dead slot where the key belongs, and both put and append grow the arrays
 * when they are full. size, valueAt and toString compact first so indexes count live entries only.
 */
package app.collection;

import java.util.Arrays;

public final class SparseArrayMap<E> implements Cloneable {
   public static final Object DELETED = new Object();
   /**
    * While true, dead entries may sit among the first size slots, so index-based reads must run gc
    * first.
    */
   public boolean garbage = false;
   public int[] keys;
   public int size;
   public Object[] values;

   /**
    * Initial capacity is 13: the loop stops at n = 6, since (1 << 6) - 12 = 52 is the first bucket
    * of at least 40 bytes, and 52 / 4 = 13.
    */
   public SparseArrayMap() {
      int minBytes = 40;
      int n = 4;

      // Smallest (2^n - 12) byte size that holds the request, then counted in 4-byte slots
      while(true) {
         if(n >= 32) {
            n = minBytes;
            break;
         }

         int bucket = (1 << n) - 12;
         if(minBytes <= bucket) {
            n = bucket;
            break;
         }

         ++n;
      }

      n /= 4;
      this.keys = new int[n];
      this.values = new Object[n];
   }

   public void append(int key, E value) {
      int count = this.size;
      // A key not above the last one cannot go at the tail without breaking order, so put handles
      // it, including a key that already exists.
      if(count != 0 && key <= this.keys[count - 1]) {
         this.put(key, value);
      } else {
         if(this.garbage) {
            count = this.size;
            if(count >= this.keys.length) {
               this.gc();
            }
         }

         count = this.size;
         if(count >= this.keys.length) {
            // Example: 13 full slots need 56 bytes; n = 7 gives bucket 116, so capacity becomes
            // 29.
            int bytes = (count + 1) * 4;
            int n = 4;

            while(true) {
               if(n >= 32) {
                  n = bytes;
                  break;
               }

               int bucket = (1 << n) - 12;
               if(bytes <= bucket) {
                  n = bucket;
                  break;
               }

               ++n;
            }

            int capacity = n / 4;
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, newValues, 0, this.values.length);
            this.keys = newKeys;
            this.values = newValues;
         }

         this.keys[count] = key;
         this.values[count] = value;
         this.size = count + 1;
      }
   }

   @Override
   public SparseArrayMap<E> clone() {
      SparseArrayMap copy;
      try {
         copy = (SparseArrayMap)super.clone();
         // The arrays are cloned so the copy's inserts and compaction leave this map's arrays
         // alone; the value objects themselves are shared.
         copy.keys = (int[])this.keys.clone();
         copy.values = (Object[])this.values.clone();
      } catch (CloneNotSupportedException e) {
         throw new AssertionError(e);
      }

      return copy;
   }

   // Compacts the arrays by dropping entries marked as deleted
   public void gc() {
      // Stable in-place compaction: keys 1,2,3 with values a, DELETED, c become keys 1,3 with a, c
      // and size 2.
      int count = this.size;
      int[] keys = this.keys;
      Object[] values = this.values;
      int kept = 0;

      for(int i = 0; i < count; ++i) {
         Object value = values[i];
         if(value != DELETED) {
            if(i != kept) {
               keys[kept] = keys[i];
               values[kept] = value;
               values[i] = null;
            }

            ++kept;
         }
      }

      this.garbage = false;
      this.size = kept;
   }

   /**
    * Does not compact: dead entries keep their keys, so the search stays valid, and a hit on
    * DELETED returns defaultValue.
    */
   public Object get(int key, Integer defaultValue) {
      int index = Arrays.binarySearch(this.keys, 0, this.size, key);
      if(index >= 0) {
         Object value = this.values[index];
         if(value != DELETED) {
            return value;
         }
      }

      return defaultValue;
   }

   public void put(int key, E value) {
      int index = Arrays.binarySearch(this.keys, 0, this.size, key);
      if(index >= 0) {
         this.values[index] = value;
      } else {
         // The complement of a negative binarySearch result is the index where the key belongs.
         int slot = ~index;
         int count = this.size;
         // A dead slot at the insertion point holds the next larger key, so writing the new key
         // there keeps order without a shift.
         if(slot < count && this.values[slot] == DELETED) {
            this.keys[slot] = key;
            this.values[slot] = value;
            return;
         }

         if(this.garbage && count >= this.keys.length) {
            this.gc();
            // Compaction moved entries, so the insertion point is searched again.
            slot = ~Arrays.binarySearch(this.keys, 0, this.size, key);
         }

         count = this.size;
         if(count >= this.keys.length) {
            int bytes = (count + 1) * 4;
            int n = 4;

            while(true) {
               if(n >= 32) {
                  n = bytes;
                  break;
               }

               int bucket = (1 << n) - 12;
               if(bytes <= bucket) {
                  n = bucket;
                  break;
               }

               ++n;
            }

            int capacity = n / 4;
            int[] newKeys = new int[capacity];
            Object[] newValues = new Object[capacity];
            System.arraycopy(this.keys, 0, newKeys, 0, this.keys.length);
            System.arraycopy(this.values, 0, newValues, 0, this.values.length);
            this.keys = newKeys;
            this.values = newValues;
         }

         // Shift the tail right to open the slot
         int moved = this.size - slot;
         if(moved != 0) {
            System.arraycopy(this.keys, slot, this.keys, slot + 1, moved);
            System.arraycopy(this.values, slot, this.values, slot + 1, this.size - slot);
         }

         this.keys[slot] = key;
         this.values[slot] = value;
         ++this.size;
      }
   }

   public int size() {
      if(this.garbage) {
         this.gc();
      }

      return this.size;
   }

   @Override
   public String toString() {
      // Calling size() also compacts, so the loop below sees live entries only.
      if(this.size() <= 0) {
         return "{}";
      } else {
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');

         for(int i = 0; i < this.size; ++i) {
            if(i > 0) {
               builder.append(", ");
            }

            if(this.garbage) {
               this.gc();
            }

            builder.append(this.keys[i]);
            builder.append('=');
            E value = this.valueAt(i);
            // A map stored as its own value prints a marker instead of recursing into toString
            // forever.
            if(value != this) {
               builder.append(value);
               continue;
            }

            builder.append("(this Map)");
         }

         builder.append('}');
         return builder.toString();
      }
   }

   /**
    * Compacts first so index counts live entries only; the cast to E is unchecked.
    */
   public E valueAt(int index) {
      if(this.garbage) {
         this.gc();
      }

      return (E)this.values[index];
   }
}

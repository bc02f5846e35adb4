package app.zenreRa;

import java.util.ArrayList;

public final class SPLIT_PARTITIONLOB_PARTITION extends SPLIT_PARTITION
{
  /**
     * Constructor: creates layout for split table LOB partition, accepts arrays of predefined values of specific labels  
     * @param array  arraylist containing the predefined values of some specifc labels 
     *            
     * 
    */ 

public SPLIT_PARTITIONLOB_PARTITION(ArrayList array)
{ 
  tableName="all_lob_partitions";
  firstColumn="TABLE_OWNER";
  secondColumn="TABLE_NAME";
  ownerLabelText="Table:";
  objectType2="TABLE";
  selectColumn="partition_name";
  firstLabelText="Split partition 1:";
  secondLabelText="Split partition 2:";
  partitionLabelText="Partition:";
  orderColumn="PARTITION_POSITION";
  partitionKeyword="PARTITION"; 
  setlayout(array);
 }
 

}

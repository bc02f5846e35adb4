package app.zenreRa;

import java.util.ArrayList;

public final class SPLIT_PARTITIONINDEX_PARTITION extends SPLIT_PARTITION
{

   /**
     * Constructor: creates layout for split index partition, accepts arrays of predefined values of specific labels  
     * @param array  arraylist containing the predefined values of some specifc labels 
     *            
     * 
    */ 

public SPLIT_PARTITIONINDEX_PARTITION(ArrayList array)
{ 
  tableName="all_ind_partitions";
  firstColumn="INDEX_OWNER";
  secondColumn="INDEX_NAME";
  ownerLabelText="Index:";
  objectType2="INDEX";
  selectColumn="partition_name";
  firstLabelText="Split partition 1:";
  secondLabelText="Split partition 2:";
  partitionLabelText="Partition:";
  orderColumn="PARTITION_POSITION";
  partitionKeyword="PARTITION";
  setlayout(array);
 }
 
}

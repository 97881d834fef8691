/**
 * Stores a card number and works out a suit and a rank from it. Each run of four numbers shares
 * one rank, and 53 and 54 get their own suit and rank.
 */
public class Card {
		int	value;				//值
	public Card(int value) {
		this.value = value;
	}
	public int getValue() {
		return value;
	}
	
    public int getSuit() {
        //获取花色：53返回5，54返回6，其余为1到4
	    if (value == 53)
	           return 5;
	        if (value == 54)
	           return 6;
	        // For example, 7 gives (6 % 4) + 1 = 3.
	        return ( (value - 1) % 4) +1;
	        
	    }
	public int getRank(){
		//获取点数：53返回18，54返回19
        if ( (value%4)==0) {
            // A multiple of four closes its group of four: 52 gives 13 + 2 = 15, which is returned
            // as 16, so 15 is never a rank.
            if ( ( (value / 4) + 2) == 15)
            return 16;
            else
            if ( ( (value / 4) + 2) == 14)
                return 14;
            else
                return (value / 4) + 2;
        }
        else {
            if ( ( ( (value - (value % 4)) / 4) + 3) == 14)
                return 14;
            if ( ( ( (value - (value % 4)) / 4) + 3) == 15)
                return 16;
            if (value == 53)
                return 18;
            if (value == 54)
                return 19;
            return ( ( (value - (value % 4)) / 4) + 3);
        }
	}

}

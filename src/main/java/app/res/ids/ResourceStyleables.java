/*
 * Holds many int arrays of ids, each built once in its own static initializer, and a long run of
 * int index fields whose values are positions within such arrays. Nothing here computes anything:
 * callers read an array and an index and combine them, as in styleablea[i]. That pairing works
 * only when the array is longer than the index and holds the intended entry at that position.
 * Every field is public static and not final, so callers read them at run time rather than having
 * them folded in as constants, and all of them are set in textual order when the class is first
 * initialized.
 */
package app.res.ids;

/** Styleable attribute id arrays and the indexes of attributes within them. */
public final class ResourceStyleables {
	/**
	 * Holds 29 entries, so only positions 0 to 28 can be read from it; an index field with a
	 * higher value, such as indexA9 at 49, would throw ArrayIndexOutOfBoundsException if used with
	 * this array.
	 */
	public static int[] styleablea;
	static {
		// The array is assigned in a static block rather than at the declaration, and both forms
		// run during class initialization, so it is in place before any outside read. Entries 3 to
		// 8 are the six consecutive values 2130968837 to 2130968842. The same run appears in
		// styleableU9, but at positions 5 to 10 there, so a position into one array cannot be
		// reused for the other.
		styleablea = new int[]
			{ 2130968642,
					2130968649,
					2130968650,
					2130968837,
					2130968838,
					2130968839,
					2130968840,
					2130968841,
					2130968842,
					2130968897,
					2130968925,
					2130968926,
					2130968959,
					2130969079,
					2130969086,
					2130969092,
					2130969093,
					2130969097,
					2130969109,
					2130969133,
					2130969260,
					2130969395,
					2130969453,
					2130969475,
					2130969476,
					2130969581,
					2130969585,
					2130969709,
					2130969723 };
	}
	/**
	 * Each index field below is a plain int meant as a position into one of the arrays of this
	 * class. It is valid only for an array whose length exceeds it and whose entry at that
	 * position is the intended one. Inserting, removing or reordering entries in an array shifts
	 * every later position, so any index used with that array has to move by the same amount.
	 */
	public static int indexA0 = 13;
	/**
	 * Values are not unique across names and do not follow the name. This field is 40 and indexB1
	 * is 41, but indexD1, two names further on with the same digit, restarts at 0. The letter and
	 * digit in a name therefore give no reliable clue to its value or to the array it belongs
	 * with.
	 */
	public static int indexA1 = 40;
	/**
	 * indexA4 through indexJ4 rise by one from 0 to 9, and indexL4 starts again at 0. Two fields
	 * can thus hold the same position while being meant for different arrays.
	 */
	public static int indexA4 = 0;
	/**
	 * The uppercase names ending in 6 rise by one from 21 here to 27 at indexG6, then jump to 30
	 * at indexH6. No field in this run holds 28 or 29, so a missing value cannot be worked out by
	 * counting neighbours.
	 */
	public static int indexA6 = 21;
	/**
	 * This continues the run that the lowercase names ending in 9 begin, from indexa9 at 23 to
	 * indexz9 at 48. It climbs on to indexP9 at 66, skipping 57 and 58 between indexH9 and
	 * indexI9. A value of 66 needs an array of at least 67 entries, a length that styleableD,
	 * styleablew2, styleablex2, styleablez2, styleableD3 and styleableC8 reach.
	 */
	public static int indexA9 = 49;
	public static int indexB0 = 14;
	public static int indexB1 = 41;
	public static int indexB4 = 1;
	public static int indexB6 = 22;
	/**
	 * indexB8 and indexD8 are both 0. From indexD8 the uppercase names ending in 8 count up by one
	 * to indexZ8 at 22, so indexB8 stands outside that run despite sharing its starting value.
	 */
	public static int indexB8 = 0;
	public static int indexB9 = 50;
	public static int indexC0 = 15;
	public static int indexC4 = 2;
	public static int indexC6 = 23;
	public static int indexC9 = 51;
	public static int indexD0 = 16;
	/**
	 * Starts a fresh count. The uppercase names ending in 1 go 0, 1, 2 and so on up to indexJ1 at
	 * 6, and indexM1 then starts over at 0; none of this relates to indexA1 and indexB1 above.
	 */
	public static int indexD1 = 0;
	public static int indexD4 = 3;
	public static int indexD6 = 24;
	public static int indexD8 = 0;
	public static int indexD9 = 52;
	public static int indexE0 = 17;
	public static int indexE1 = 1;
	public static int indexE4 = 4;
	public static int indexE6 = 25;
	public static int indexE8 = 1;
	public static int indexE9 = 53;
	/**
	 * indexF through indexQ hold 0 to 11 in order, one apart, and indexT restarts at 0 and runs to
	 * indexZ at 6. The lowercase single-letter names start over twice more, indexl to indexs at 0
	 * to 7 and indexv to indexx at 0 to 2. Equal values under these names therefore do not imply
	 * the same array.
	 */
	public static int indexF = 0;
	public static int indexF0 = 18;
	public static int indexF1 = 2;
	public static int indexF4 = 5;
	public static int indexF6 = 26;
	public static int indexF8 = 2;
	public static int indexF9 = 54;
	public static int indexG = 1;
	public static int indexG0 = 19;
	public static int indexG1 = 3;
	/**
	 * indexG2 is 0 but indexH2 is 2. No uppercase name ending in 2 holds 1 before the count
	 * restarts at indexM2.
	 */
	public static int indexG2 = 0;
	public static int indexG4 = 6;
	public static int indexG6 = 27;
	public static int indexG8 = 3;
	public static int indexG9 = 55;
	public static int indexH = 2;
	public static int indexH0 = 20;
	public static int indexH1 = 4;
	public static int indexH2 = 2;
	public static int indexH4 = 7;
	public static int indexH6 = 30;
	public static int indexH8 = 4;
	public static int indexH9 = 56;
	public static int indexI = 3;
	public static int indexI1 = 5;
	public static int indexI2 = 3;
	public static int indexI4 = 8;
	public static int indexI6 = 31;
	public static int indexI7 = 0;
	public static int indexI8 = 5;
	public static int indexI9 = 59;
	public static int indexJ = 4;
	public static int indexJ1 = 6;
	public static int indexJ2 = 4;
	public static int indexJ4 = 9;
	public static int indexJ5 = 0;
	public static int indexJ6 = 32;
	public static int indexJ7 = 1;
	public static int indexJ8 = 6;
	public static int indexJ9 = 60;
	public static int indexK = 5;
	public static int indexK2 = 5;
	public static int indexK5 = 1;
	public static int indexK6 = 33;
	public static int indexK7 = 2;
	public static int indexK8 = 7;
	public static int indexK9 = 61;
	public static int indexL = 6;
	public static int indexL0 = 3;
	public static int indexL3 = 0;
	public static int indexL4 = 0;
	public static int indexL5 = 2;
	public static int indexL6 = 34;
	public static int indexL8 = 8;
	public static int indexL9 = 62;
	public static int indexM = 7;
	public static int indexM1 = 0;
	public static int indexM2 = 0;
	public static int indexM3 = 1;
	public static int indexM4 = 1;
	public static int indexM5 = 3;
	public static int indexM7 = 0;
	public static int indexM8 = 9;
	public static int indexM9 = 63;
	public static int indexN = 8;
	public static int indexN1 = 1;
	public static int indexN2 = 1;
	public static int indexN3 = 2;
	public static int indexN4 = 2;
	public static int indexN5 = 4;
	public static int indexN7 = 1;
	public static int indexN8 = 10;
	public static int indexN9 = 64;
	public static int indexO = 9;
	public static int indexO0 = 0;
	public static int indexO3 = 3;
	public static int indexO4 = 3;
	public static int indexO7 = 2;
	public static int indexO8 = 11;
	public static int indexO9 = 65;
	public static int indexP = 10;
	public static int indexP0 = 1;
	public static int indexP1 = 0;
	public static int indexP2 = 0;
	public static int indexP3 = 4;
	public static int indexP4 = 4;
	public static int indexP5 = 0;
	public static int indexP7 = 3;
	public static int indexP8 = 12;
	public static int indexP9 = 66;
	public static int indexQ = 11;
	public static int indexQ0 = 3;
	public static int indexQ1 = 1;
	public static int indexQ2 = 1;
	public static int indexQ3 = 5;
	public static int indexQ4 = 5;
	public static int indexQ5 = 1;
	public static int indexQ7 = 4;
	public static int indexQ8 = 13;
	public static int indexR0 = 4;
	public static int indexR1 = 2;
	public static int indexR2 = 2;
	public static int indexR4 = 6;
	public static int indexR5 = 2;
	public static int indexR7 = 5;
	public static int indexR8 = 14;
	/**
	 * Restarts the names ending in 9 at 0, with indexS9 at 1 and indexT9 at 2. This run is
	 * separate from the one that ends at indexP9 with 66 just above.
	 */
	public static int indexR9 = 0;
	public static int indexS0 = 5;
	public static int indexS2 = 3;
	public static int indexS3 = 0;
	public static int indexS4 = 7;
	public static int indexS5 = 3;
	public static int indexS6 = 0;
	public static int indexS7 = 6;
	public static int indexS8 = 15;
	public static int indexS9 = 1;
	public static int indexT = 0;
	public static int indexT0 = 6;
	public static int indexT1 = 0;
	public static int indexT2 = 4;
	public static int indexT3 = 1;
	/**
	 * Jumps from 7 at indexS4 to 11 here, with indexU4 following at 12. Positions 8 to 10 get no
	 * field in this run.
	 */
	public static int indexT4 = 11;
	public static int indexT5 = 4;
	public static int indexT7 = 7;
	public static int indexT8 = 16;
	public static int indexT9 = 2;
	public static int indexU = 1;
	public static int indexU0 = 7;
	public static int indexU1 = 1;
	public static int indexU2 = 5;
	public static int indexU3 = 2;
	public static int indexU4 = 12;
	public static int indexU5 = 5;
	public static int indexU7 = 8;
	public static int indexU8 = 17;
	public static int indexV = 2;
	public static int indexV0 = 8;
	public static int indexV1 = 2;
	public static int indexV2 = 6;
	public static int indexV3 = 3;
	public static int indexV5 = 6;
	public static int indexV7 = 9;
	public static int indexV8 = 18;
	public static int indexW = 3;
	public static int indexW0 = 9;
	public static int indexW1 = 3;
	public static int indexW2 = 7;
	public static int indexW3 = 4;
	public static int indexW4 = 0;
	public static int indexW5 = 7;
	public static int indexW7 = 10;
	public static int indexW8 = 19;
	public static int indexX = 4;
	public static int indexX0 = 10;
	public static int indexX1 = 4;
	public static int indexX2 = 8;
	public static int indexX3 = 5;
	public static int indexX4 = 1;
	public static int indexX5 = 8;
	public static int indexX6 = 0;
	public static int indexX7 = 11;
	public static int indexX8 = 20;
	public static int indexY = 5;
	public static int indexY0 = 11;
	public static int indexY1 = 5;
	public static int indexY2 = 9;
	public static int indexY3 = 6;
	public static int indexY4 = 2;
	public static int indexY5 = 9;
	public static int indexY7 = 12;
	public static int indexY8 = 21;
	public static int indexZ = 6;
	public static int indexZ0 = 12;
	public static int indexZ1 = 6;
	public static int indexZ2 = 10;
	public static int indexZ3 = 7;
	public static int indexZ4 = 3;
	public static int indexZ5 = 10;
	public static int indexZ6 = 0;
	public static int indexZ7 = 13;
	public static int indexZ8 = 22;
	public static int indexa0 = 7;
	public static int indexa1 = 13;
	public static int indexa2 = 7;
	/**
	 * After indexZ3 at 7, this run continues at 11 here and 12 at indexb3, then 15 at indexc3 and
	 * 16 at indexd3. It skips 8 to 10 and 13 to 14 along the way.
	 */
	public static int indexa3 = 11;
	public static int indexa4 = 8;
	public static int indexa5 = 4;
	public static int indexa6 = 11;
	public static int indexa8 = 14;
	public static int indexa9 = 23;
	public static int indexb0 = 8;
	public static int indexb1 = 14;
	public static int indexb2 = 8;
	public static int indexb3 = 12;
	public static int indexb4 = 9;
	public static int indexb5 = 6;
	public static int indexb6 = 12;
	public static int indexb8 = 15;
	public static int indexb9 = 24;
	public static int indexc0 = 9;
	public static int indexc1 = 15;
	public static int indexc2 = 9;
	public static int indexc3 = 15;
	public static int indexc4 = 10;
	public static int indexc5 = 7;
	public static int indexc6 = 13;
	public static int indexc7 = 0;
	public static int indexc8 = 16;
	public static int indexc9 = 25;
	public static int indexd0 = 10;
	public static int indexd1 = 16;
	public static int indexd2 = 10;
	public static int indexd3 = 16;
	public static int indexd4 = 11;
	public static int indexd5 = 8;
	public static int indexd7 = 1;
	public static int indexd8 = 17;
	public static int indexd9 = 26;
	public static int indexe0 = 11;
	public static int indexe1 = 17;
	public static int indexe2 = 11;
	public static int indexe4 = 12;
	public static int indexe5 = 9;
	public static int indexe7 = 2;
	public static int indexe8 = 18;
	public static int indexe9 = 27;
	public static int indexf0 = 12;
	public static int indexf1 = 18;
	public static int indexf2 = 12;
	public static int indexf3 = 0;
	public static int indexf4 = 13;
	public static int indexf5 = 10;
	public static int indexf6 = 0;
	public static int indexf7 = 3;
	public static int indexf8 = 19;
	public static int indexf9 = 28;
	public static int indexg0 = 13;
	public static int indexg1 = 19;
	public static int indexg2 = 13;
	public static int indexg4 = 14;
	public static int indexg6 = 1;
	public static int indexg7 = 4;
	public static int indexg8 = 20;
	public static int indexg9 = 29;
	public static int indexh0 = 14;
	public static int indexh1 = 20;
	public static int indexh2 = 14;
	public static int indexh3 = 0;
	public static int indexh4 = 15;
	public static int indexh6 = 2;
	public static int indexh7 = 5;
	public static int indexh8 = 21;
	public static int indexh9 = 30;
	public static int indexi0 = 15;
	public static int indexi1 = 21;
	public static int indexi2 = 15;
	public static int indexi3 = 1;
	public static int indexi4 = 16;
	public static int indexi6 = 3;
	public static int indexi7 = 6;
	public static int indexi8 = 22;
	public static int indexi9 = 31;
	public static int indexj1 = 22;
	public static int indexj2 = 16;
	/**
	 * indexi4 is 16 and this field is 19, so 17 and 18 have no name in the lowercase run ending in
	 * 4.
	 */
	public static int indexj4 = 19;
	public static int indexj5 = 0;
	public static int indexj6 = 4;
	public static int indexj7 = 7;
	public static int indexj8 = 23;
	public static int indexj9 = 32;
	public static int indexk0 = 0;
	public static int indexk1 = 23;
	public static int indexk2 = 17;
	public static int indexk4 = 20;
	public static int indexk5 = 1;
	public static int indexk6 = 5;
	public static int indexk7 = 8;
	public static int indexk8 = 24;
	public static int indexk9 = 33;
	public static int indexl = 0;
	public static int indexl0 = 1;
	public static int indexl1 = 24;
	public static int indexl2 = 18;
	public static int indexl4 = 21;
	public static int indexl6 = 6;
	public static int indexl7 = 9;
	public static int indexl8 = 25;
	public static int indexl9 = 34;
	public static int indexm = 1;
	public static int indexm1 = 25;
	public static int indexm2 = 19;
	public static int indexm3 = 0;
	public static int indexm5 = 0;
	public static int indexm6 = 7;
	public static int indexm9 = 35;
	public static int indexn = 2;
	public static int indexn0 = 0;
	public static int indexn1 = 26;
	public static int indexn2 = 20;
	public static int indexn3 = 1;
	public static int indexn4 = 0;
	public static int indexn5 = 1;
	public static int indexn6 = 8;
	public static int indexn8 = 0;
	public static int indexn9 = 36;
	public static int indexo = 3;
	public static int indexo0 = 1;
	public static int indexo1 = 27;
	public static int indexo2 = 21;
	public static int indexo3 = 2;
	public static int indexo4 = 1;
	public static int indexo6 = 9;
	public static int indexo8 = 1;
	public static int indexo9 = 37;
	public static int indexp = 4;
	public static int indexp0 = 2;
	public static int indexp1 = 28;
	public static int indexp2 = 22;
	public static int indexp4 = 2;
	public static int indexp6 = 10;
	public static int indexp8 = 2;
	public static int indexp9 = 38;
	public static int indexq = 5;
	public static int indexq0 = 3;
	public static int indexq1 = 29;
	public static int indexq2 = 23;
	public static int indexq5 = 0;
	public static int indexq6 = 11;
	public static int indexq7 = 0;
	public static int indexq8 = 3;
	public static int indexq9 = 39;
	public static int indexr = 6;
	public static int indexr0 = 4;
	public static int indexr1 = 30;
	public static int indexr4 = 1;
	public static int indexr5 = 1;
	public static int indexr6 = 12;
	public static int indexr7 = 1;
	public static int indexr8 = 4;
	public static int indexr9 = 40;
	public static int indexs = 7;
	public static int indexs0 = 5;
	public static int indexs1 = 31;
	public static int indexs2 = 0;
	public static int indexs4 = 2;
	public static int indexs5 = 2;
	public static int indexs6 = 13;
	public static int indexs7 = 2;
	public static int indexs8 = 5;
	public static int indexs9 = 41;
	public static int indext0 = 6;
	public static int indext1 = 32;
	public static int indext2 = 1;
	public static int indext4 = 3;
	public static int indext6 = 14;
	public static int indext7 = 3;
	public static int indext8 = 6;
	public static int indext9 = 42;
	public static int indexu0 = 7;
	public static int indexu1 = 33;
	public static int indexu4 = 4;
	public static int indexu5 = 0;
	public static int indexu6 = 15;
	public static int indexu7 = 4;
	public static int indexu8 = 7;
	public static int indexu9 = 43;
	public static int indexv = 0;
	public static int indexv0 = 8;
	public static int indexv1 = 34;
	public static int indexv3 = 3;
	public static int indexv4 = 6;
	public static int indexv5 = 1;
	public static int indexv6 = 16;
	public static int indexv7 = 5;
	public static int indexv8 = 8;
	public static int indexv9 = 44;
	public static int indexw = 1;
	public static int indexw0 = 9;
	public static int indexw1 = 35;
	public static int indexw3 = 4;
	public static int indexw4 = 7;
	public static int indexw5 = 2;
	public static int indexw6 = 17;
	public static int indexw7 = 6;
	public static int indexw8 = 9;
	public static int indexw9 = 45;
	public static int indexx = 2;
	public static int indexx0 = 10;
	public static int indexx1 = 36;
	public static int indexx3 = 5;
	public static int indexx4 = 8;
	public static int indexx6 = 18;
	public static int indexx7 = 7;
	public static int indexx8 = 10;
	public static int indexx9 = 46;
	public static int indexy0 = 11;
	public static int indexy1 = 37;
	public static int indexy4 = 9;
	public static int indexy6 = 19;
	public static int indexy7 = 8;
	public static int indexy8 = 12;
	public static int indexy9 = 47;
	public static int indexz0 = 12;
	/**
	 * indexy1 is 37 and this field is 39; no name in the run takes 38.
	 */
	public static int indexz1 = 39;
	public static int indexz6 = 20;
	public static int indexz7 = 9;
	public static int indexz8 = 14;
	public static int indexz9 = 48;
	/**
	 * A single entry, so 0 is its only valid position; many index fields hold 0, but that value
	 * alone does not tie them to this array. Its value 16842931 also opens styleableB2,
	 * styleableF3 and styleablee6.
	 */
	public static int[] styleableb;
	static {
		styleableb = new int[]
			{ 16842931 };
	}
	/**
	 * A single entry, 16843071, which reappears at position 0 in styleableK0 and at position 11 in
	 * styleablew2.
	 */
	public static int[] styleablec;
	static {
		styleablec = new int[]
			{ 16843071 };
	}
	/**
	 * Built as a zero-length array, not null. Reading its length gives 0 and a loop over it runs
	 * no times, but any index, even 0, throws ArrayIndexOutOfBoundsException.
	 */
	public static int[] styleabled;
	static {
		styleabled = new int[0];
	}
	/**
	 * Five of its six entries also occur in styleablea, but only the first two keep their
	 * positions. For example, 2130969079 is at 3 here and 13 there, and 2130969723 is at 5 here
	 * and 28 there.
	 */
	public static int[] styleablee;
	static {
		styleablee = new int[]
			{ 2130968642,
					2130968649,
					2130968776,
					2130969079,
					2130969585,
					2130969723 };
	}
	public static int[] styleablef;
	static {
		styleablef = new int[]
			{ 2130968988,
					2130969115 };
	}
	/**
	 * Eight entries. Its first value, 16842994, is at position 0 here but at position 1 in both
	 * styleableH7 and styleableca.
	 */
	public static int[] styleableg;
	static {
		styleableg = new int[]
			{ 16842994,
					2130968702,
					2130968705,
					2130969249,
					2130969250,
					2130969390,
					2130969532,
					2130969538 };
	}
	/**
	 * The same six entries in the same order make up all of styleableC7. The two are separate
	 * objects built by separate new expressions, so changing an element of one is not seen through
	 * the other.
	 */
	public static int[] styleableh;
	static {
		styleableh = new int[]
			{ 16843036,
					16843156,
					16843157,
					16843158,
					16843532,
					16843533 };
	}
	/**
	 * Two entries. Its last value, 16843161, is at position 1 here but at position 0 in styleablej
	 * and is the only entry of styleableD7.
	 */
	public static int[] styleablei;
	static {
		styleablei = new int[]
			{ 16842960,
					16843161 };
	}
	public static int[] styleablej;
	static {
		styleablej = new int[]
			{ 16843161,
					16843849,
					16843850,
					16843851 };
	}
	/**
	 * Eight entries. 2130968959 sits at position 3 here, at 12 in styleablea and at 1 in
	 * styleableS, each array placing the shared value by its own order.
	 */
	public static int[] styleablek;
	static {
		styleablek = new int[]
			{ 16842964,
					16843919,
					16844096,
					2130968959,
					2130968989,
					2130969239,
					2130969240,
					2130969571 };
	}
	public static int[] styleablet;
	static {
		styleablet = new int[]
			{ 2130969562,
					2130969563,
					2130969567,
					2130969568 };
	}
	public static int[] styleableu;
	static {
		styleableu = new int[]
			{ 2130969235,
					2130969236,
					2130969237 };
	}
	/**
	 * A second zero-length array with the same reading rules as styleabled. The two are distinct
	 * objects, so comparing them with == gives false even though both are empty.
	 */
	public static int[] styleabley;
	static {
		styleabley = new int[0];
	}
	public static int[] styleablez;
	static {
		styleablez = new int[]
			{ 16843033,
					2130969552,
					2130969707,
					2130969708 };
	}
	public static int[] styleableA;
	static {
		styleableA = new int[]
			{ 16843074,
					2130969703,
					2130969704,
					2130969705 };
	}
	/**
	 * Seven entries. Its first value, 16842804, also opens styleableC, styleableN0, styleablet5,
	 * styleableQ9 and styleableV9, one of the few cases where a shared value keeps the same
	 * position.
	 */
	public static int[] styleableB;
	static {
		styleableB = new int[]
			{ 16842804,
					16843117,
					16843118,
					16843119,
					16843120,
					16843666,
					16843667 };
	}
	/**
	 * Twenty-two entries, positions 0 to 21. styleablem8 ends with 2130969056, 2130969066,
	 * 2130969636 and 2130969685 at positions 12 to 15. Here the same four sit at 16, 17, 20 and
	 * 21, with two other entries between the pairs.
	 */
	public static int[] styleableC;
	static {
		styleableC = new int[]
			{ 16842804,
					2130968636,
					2130968637,
					2130968638,
					2130968639,
					2130968640,
					2130968938,
					2130968939,
					2130968940,
					2130968941,
					2130968943,
					2130968944,
					2130968945,
					2130968946,
					2130968963,
					2130969020,
					2130969056,
					2130969066,
					2130969160,
					2130969242,
					2130969636,
					2130969685 };
	}
	/**
	 * The longest array here, with 127 entries and valid positions 0 to 126. It is long enough for
	 * every index value in this class, the highest of which is 66.
	 */
	public static int[] styleableD;
	static {
		styleableD = new int[]
			{ 16842839,
					16842926,
					2130968577,
					2130968578,
					2130968579,
					2130968580,
					2130968581,
					2130968582,
					2130968583,
					2130968584,
					2130968585,
					2130968586,
					2130968587,
					2130968588,
					2130968589,
					2130968591,
					2130968592,
					2130968593,
					2130968594,
					2130968595,
					2130968596,
					2130968597,
					2130968598,
					2130968599,
					2130968600,
					2130968601,
					2130968602,
					2130968603,
					2130968604,
					2130968605,
					2130968606,
					2130968607,
					2130968608,
					2130968609,
					2130968613,
					2130968615,
					2130968616,
					2130968617,
					2130968618,
					2130968635,
					2130968675,
					2130968694,
					2130968695,
					2130968696,
					2130968697,
					2130968698,
					2130968706,
					2130968707,
					2130968725,
					2130968736,
					2130968789,
					2130968790,
					2130968791,
					2130968793,
					2130968794,
					2130968795,
					2130968796,
					2130968814,
					2130968816,
					2130968826,
					2130968852,
					2130968916,
					2130968921,
					2130968922,
					2130968928,
					2130968933,
					2130968950,
					2130968951,
					2130968955,
					2130968956,
					2130968958,
					2130969092,
					2130969107,
					2130969245,
					2130969246,
					2130969247,
					2130969248,
					2130969251,
					2130969252,
					2130969253,
					2130969254,
					2130969255,
					2130969256,
					2130969257,
					2130969258,
					2130969259,
					2130969423,
					2130969424,
					2130969425,
					2130969452,
					2130969454,
					2130969480,
					2130969482,
					2130969483,
					2130969484,
					2130969502,
					2130969505,
					2130969507,
					2130969508,
					2130969549,
					2130969550,
					2130969599,
					2130969659,
					2130969661,
					2130969662,
					2130969663,
					2130969665,
					2130969666,
					2130969667,
					2130969668,
					2130969674,
					2130969675,
					2130969726,
					2130969727,
					2130969729,
					2130969730,
					2130969768,
					2130969778,
					2130969779,
					2130969780,
					2130969781,
					2130969782,
					2130969783,
					2130969784,
					2130969785,
					2130969786,
					2130969787 };
	}
	/**
	 * Twelve entries, positions 0 to 11, so any index of 12 or more cannot be used with this
	 * array.
	 */
	public static int[] styleableE;
	static {
		styleableE = new int[]
			{ 2130968643,
					2130968653,
					2130968654,
					2130968656,
					2130968657,
					2130968658,
					2130969094,
					2130969095,
					2130969313,
					2130969403,
					2130969766,
					2130969767 };
	}
	public static int[] styleableR;
	static {
		styleableR = new int[]
			{ 16843065,
					2130969084,
					2130969110,
					2130969342,
					2130969524,
					2130969526,
					2130969738,
					2130969741,
					2130969746 };
	}
	/**
	 * Sixteen entries. 2130969416, 2130969418 and 2130969419 sit at 12 to 14 here, at 3 to 5 in
	 * styleableu3 and at 16 to 18 in styleablem0.
	 */
	public static int[] styleableS;
	static {
		styleableS = new int[]
			{ 2130968651,
					2130968959,
					2130969006,
					2130969007,
					2130969008,
					2130969009,
					2130969010,
					2130969011,
					2130969012,
					2130969087,
					2130969337,
					2130969394,
					2130969416,
					2130969418,
					2130969419,
					2130969490 };
	}
	public static int[] styleablej0;
	static {
		styleablej0 = new int[]
			{ 16843072,
					2130969127 };
	}
	/**
	 * Twenty-two entries. Positions 13 to 19 hold exactly the seven entries of styleableu3 in the
	 * same order, so a position in styleableu3 equals the position here minus 13. For example,
	 * 2130969422 is at 6 there and at 19 here.
	 */
	public static int[] styleablem0;
	static {
		styleablem0 = new int[]
			{ 16843039,
					16843040,
					16843840,
					2130968651,
					2130968665,
					2130968666,
					2130968667,
					2130968668,
					2130968669,
					2130968671,
					2130968672,
					2130968673,
					2130969073,
					2130969265,
					2130969266,
					2130969267,
					2130969416,
					2130969418,
					2130969419,
					2130969422,
					2130969511,
					2130969519 };
	}
	public static int[] styleableI0;
	static {
		styleableI0 = new int[]
			{ 2130968622 };
	}
	public static int[] styleableJ0;
	static {
		styleableJ0 = new int[]
			{ 2130969479,
					2130969522 };
	}
	/**
	 * Thirteen entries. It begins with 16843071 and 16843072, which are the single entry of
	 * styleablec and the first entry of styleablej0; each is at position 0 in its shorter array,
	 * but at 0 and 1 here.
	 */
	public static int[] styleableK0;
	static {
		styleableK0 = new int[]
			{ 16843071,
					16843072,
					2130968710,
					2130968711,
					2130968712,
					2130968714,
					2130968715,
					2130968716,
					2130968843,
					2130968844,
					2130968846,
					2130968847,
					2130968849 };
	}
	public static int[] styleableM0;
	static {
		styleableM0 = new int[]
			{ 16843016,
					2130968722,
					2130968723,
					2130968724 };
	}
	/**
	 * Forty-two entries, positions 0 to 41. The pair 2130969511 and 2130969519 sits at 37 and 38.
	 */
	public static int[] styleableN0;
	static {
		styleableN0 = new int[]
			{ 16842804,
					16842901,
					16842904,
					16842923,
					16843039,
					16843087,
					16843237,
					2130968728,
					2130968729,
					2130968733,
					2130968734,
					2130968737,
					2130968738,
					2130968739,
					2130968741,
					2130968742,
					2130968743,
					2130968744,
					2130968745,
					2130968746,
					2130968747,
					2130968752,
					2130968753,
					2130968754,
					2130968756,
					2130968769,
					2130968770,
					2130968771,
					2130968772,
					2130968773,
					2130968774,
					2130968775,
					2130968974,
					2130969085,
					2130969098,
					2130969103,
					2130969493,
					2130969511,
					2130969519,
					2130969528,
					2130969676,
					2130969686 };
	}
	/**
	 * Seven entries. It shares 2130969509 and 2130969541 with styleablem4, where they sit at 1 and
	 * 2 instead of 4 and 6 here.
	 */
	public static int[] styleableC1;
	static {
		styleableC1 = new int[]
			{ 2130968727,
					2130968748,
					2130968749,
					2130968750,
					2130969509,
					2130969539,
					2130969541 };
	}
	public static int[] styleableK1;
	static {
		styleableK1 = new int[]
			{ 2130969111,
					2130969113,
					2130969114 };
	}
	public static int[] styleableL1;
	static {
		styleableL1 = new int[]
			{ 2130968765,
					2130968768 };
	}
	/**
	 * Three entries. The middle one, 2130969296, is also the only entry of styleableR6.
	 */
	public static int[] styleableO1;
	static {
		styleableO1 = new int[]
			{ 2130968766,
					2130969296,
					2130969510 };
	}
	/**
	 * Twenty-four entries, positions 0 to 23. Its value 2130969709 is at 18 here and at 27 in
	 * styleablea.
	 */
	public static int[] styleableS1;
	static {
		styleableS1 = new int[]
			{ 2130968780,
					2130968781,
					2130968782,
					2130968850,
					2130968991,
					2130968992,
					2130968993,
					2130968994,
					2130968995,
					2130968996,
					2130968997,
					2130968998,
					2130969005,
					2130969068,
					2130969316,
					2130969497,
					2130969499,
					2130969572,
					2130969709,
					2130969711,
					2130969712,
					2130969719,
					2130969722,
					2130969725 };
	}
	public static int[] styleabler2;
	static {
		styleabler2 = new int[]
			{ 2130969171,
					2130969172 };
	}
	/**
	 * Five entries. The first, 16843173, is also first in styleables3 but third, at position 2, in
	 * styleableI5.
	 */
	public static int[] styleableu2;
	static {
		styleableu2 = new int[]
			{ 16843173,
					16843551,
					16844359,
					2130968623,
					2130969156 };
	}
	public static int[] styleablev2;
	static {
		styleablev2 = new int[]
			{ 16843015,
					2130968699,
					2130968708,
					2130968709 };
	}
	/**
	 * 109 entries, positions 0 to 108. The value 2130969173 shows how shared runs drift between
	 * arrays. It sits at 52 here, 55 in styleablez2, 39 in styleablex2 and 14 in styleableD3,
	 * because each array holds a different set of entries before it.
	 */
	public static int[] styleablew2;
	static {
		styleablew2 = new int[]
			{ 16842948,
					16842960,
					16842972,
					16842996,
					16842997,
					16842999,
					16843000,
					16843001,
					16843002,
					16843039,
					16843040,
					16843071,
					16843072,
					16843551,
					16843552,
					16843553,
					16843554,
					16843555,
					16843556,
					16843557,
					16843558,
					16843559,
					16843560,
					16843701,
					16843702,
					16843770,
					16843840,
					2130968626,
					2130968660,
					2130968661,
					2130968662,
					2130968720,
					2130968833,
					2130968937,
					2130969036,
					2130969037,
					2130969038,
					2130969039,
					2130969040,
					2130969041,
					2130969042,
					2130969043,
					2130969044,
					2130969045,
					2130969046,
					2130969047,
					2130969048,
					2130969050,
					2130969051,
					2130969052,
					2130969053,
					2130969054,
					2130969173,
					2130969174,
					2130969175,
					2130969176,
					2130969177,
					2130969178,
					2130969179,
					2130969180,
					2130969181,
					2130969182,
					2130969183,
					2130969184,
					2130969185,
					2130969186,
					2130969187,
					2130969188,
					2130969189,
					2130969190,
					2130969191,
					2130969192,
					2130969193,
					2130969194,
					2130969195,
					2130969196,
					2130969197,
					2130969198,
					2130969199,
					2130969200,
					2130969201,
					2130969202,
					2130969203,
					2130969204,
					2130969205,
					2130969206,
					2130969207,
					2130969208,
					2130969209,
					2130969210,
					2130969211,
					2130969212,
					2130969213,
					2130969214,
					2130969216,
					2130969217,
					2130969218,
					2130969219,
					2130969220,
					2130969221,
					2130969222,
					2130969223,
					2130969384,
					2130969385,
					2130969431,
					2130969442,
					2130969750,
					2130969752,
					2130969769 };
	}
	/**
	 * Ninety entries, positions 0 to 89. It shares long stretches with styleablew2, but it holds
	 * 16842965 to 16842969 near the start and lacks others, so common values land at different
	 * positions.
	 */
	public static int[] styleablex2;
	static {
		styleablex2 = new int[]
			{ 16842948,
					16842965,
					16842966,
					16842967,
					16842968,
					16842969,
					16842972,
					16843039,
					16843040,
					16843071,
					16843072,
					16843699,
					16843700,
					16843840,
					2130968660,
					2130968661,
					2130968662,
					2130968720,
					2130968830,
					2130968833,
					2130969036,
					2130969037,
					2130969038,
					2130969039,
					2130969040,
					2130969041,
					2130969042,
					2130969043,
					2130969044,
					2130969045,
					2130969046,
					2130969047,
					2130969048,
					2130969050,
					2130969051,
					2130969052,
					2130969053,
					2130969054,
					2130969164,
					2130969173,
					2130969174,
					2130969175,
					2130969176,
					2130969177,
					2130969178,
					2130969179,
					2130969180,
					2130969181,
					2130969182,
					2130969183,
					2130969184,
					2130969185,
					2130969186,
					2130969187,
					2130969188,
					2130969189,
					2130969190,
					2130969191,
					2130969192,
					2130969193,
					2130969194,
					2130969195,
					2130969196,
					2130969197,
					2130969198,
					2130969199,
					2130969200,
					2130969201,
					2130969202,
					2130969203,
					2130969204,
					2130969205,
					2130969206,
					2130969207,
					2130969208,
					2130969209,
					2130969210,
					2130969211,
					2130969212,
					2130969213,
					2130969214,
					2130969216,
					2130969217,
					2130969218,
					2130969219,
					2130969220,
					2130969221,
					2130969222,
					2130969223,
					2130969234 };
	}
	public static int[] styleabley2;
	static {
		styleabley2 = new int[]
			{ 2130968835,
					2130969446 };
	}
	/**
	 * 111 entries. It holds every entry of styleablew2 except the last value, 2130969769, plus
	 * three more: 16843189 and 16843190 after position 12, and 2130968914. As a result, 16843551,
	 * at 13 in styleablew2, is at 15 here.
	 */
	public static int[] styleablez2;
	static {
		styleablez2 = new int[]
			{ 16842948,
					16842960,
					16842972,
					16842996,
					16842997,
					16842999,
					16843000,
					16843001,
					16843002,
					16843039,
					16843040,
					16843071,
					16843072,
					16843189,
					16843190,
					16843551,
					16843552,
					16843553,
					16843554,
					16843555,
					16843556,
					16843557,
					16843558,
					16843559,
					16843560,
					16843701,
					16843702,
					16843770,
					16843840,
					2130968626,
					2130968660,
					2130968661,
					2130968662,
					2130968720,
					2130968833,
					2130968914,
					2130968937,
					2130969036,
					2130969037,
					2130969038,
					2130969039,
					2130969040,
					2130969041,
					2130969042,
					2130969043,
					2130969044,
					2130969045,
					2130969046,
					2130969047,
					2130969048,
					2130969050,
					2130969051,
					2130969052,
					2130969053,
					2130969054,
					2130969173,
					2130969174,
					2130969175,
					2130969176,
					2130969177,
					2130969178,
					2130969179,
					2130969180,
					2130969181,
					2130969182,
					2130969183,
					2130969184,
					2130969185,
					2130969186,
					2130969187,
					2130969188,
					2130969189,
					2130969190,
					2130969191,
					2130969192,
					2130969193,
					2130969194,
					2130969195,
					2130969196,
					2130969197,
					2130969198,
					2130969199,
					2130969200,
					2130969201,
					2130969202,
					2130969203,
					2130969204,
					2130969205,
					2130969206,
					2130969207,
					2130969208,
					2130969209,
					2130969210,
					2130969211,
					2130969212,
					2130969213,
					2130969214,
					2130969216,
					2130969217,
					2130969218,
					2130969219,
					2130969220,
					2130969221,
					2130969222,
					2130969223,
					2130969384,
					2130969385,
					2130969431,
					2130969442,
					2130969750,
					2130969752 };
	}
	public static int[] styleableA2;
	static {
		styleableA2 = new int[]
			{ 2130969155,
					2130969570 };
	}
	/**
	 * Seven entries, starting with the single value that makes up styleableb.
	 */
	public static int[] styleableB2;
	static {
		styleableB2 = new int[]
			{ 16842931,
					2130969167,
					2130969168,
					2130969170,
					2130969215,
					2130969225,
					2130969226 };
	}
	/**
	 * Nine entries. 2130968891 to 2130968896 fill positions 1 to 6 one apart, then 2130968898
	 * follows at 7, skipping 2130968897. That skipped value sits at position 9 in styleablea.
	 */
	public static int[] styleableC2;
	static {
		styleableC2 = new int[]
			{ 2130968634,
					2130968891,
					2130968892,
					2130968893,
					2130968894,
					2130968895,
					2130968896,
					2130968898,
					2130968899 };
	}
	public static int[] styleableD2;
	static {
		styleableD2 = new int[]
			{ 2130968632,
					2130968633,
					2130968659,
					2130968788,
					2130968942,
					2130969072,
					2130969548,
					2130969688 };
	}
	public static int[] styleableE2;
	static {
		styleableE2 = new int[]
			{ 2130968959 };
	}
	public static int[] styleableF2;
	static {
		styleableF2 = new int[]
			{ 2130968779,
					2130968959,
					2130968999,
					2130969085,
					2130969528,
					2130969533 };
	}
	public static int[] styleableL2;
	static {
		styleableL2 = new int[]
			{ 2130968663,
					2130968664 };
	}
	/**
	 * Seventeen entries, positions 0 to 16. The pair 2130969511 and 2130969519 sits at 13 and 14.
	 */
	public static int[] styleableO2;
	static {
		styleableO2 = new int[]
			{ 16842766,
					2130968651,
					2130968652,
					2130968674,
					2130968959,
					2130968974,
					2130969013,
					2130969014,
					2130969085,
					2130969096,
					2130969315,
					2130969474,
					2130969493,
					2130969511,
					2130969519,
					2130969528,
					2130969762 };
	}
	/**
	 * A single entry, 2130968663, which is also the first of the two entries of styleableL2.
	 */
	public static int[] styleablee3;
	static {
		styleablee3 = new int[]
			{ 2130968663 };
	}
	public static int[] styleableg3;
	static {
		styleableg3 = new int[]
			{ 2130969144,
					2130969243 };
	}
	/**
	 * Seven consecutive values, so each position equals the value minus 2130969058. For example,
	 * 2130969061 is at 3.
	 */
	public static int[] styleablej3;
	static {
		styleablej3 = new int[]
			{ 2130969058,
					2130969059,
					2130969060,
					2130969061,
					2130969062,
					2130969063,
					2130969064 };
	}
	public static int[] styleablek3;
	static {
		styleablek3 = new int[]
			{ 16844082,
					16844083,
					16844095,
					16844143,
					16844144,
					2130969055,
					2130969065,
					2130969066,
					2130969067,
					2130969757 };
	}
	public static int[] styleablel3;
	static {
		styleablel3 = new int[]
			{ 16843017,
					16843264,
					2130969069 };
	}
	/**
	 * Three entries. 16842961 is at 2 here but at 1 in styleableq3, because styleableq3 lacks
	 * 16842960.
	 */
	public static int[] styleablep3;
	static {
		styleablep3 = new int[]
			{ 16842755,
					16842960,
					16842961 };
	}
	public static int[] styleableq3;
	static {
		styleableq3 = new int[]
			{ 16842755,
					16842961 };
	}
	/**
	 * Twelve entries, positions 0 to 11.
	 */
	public static int[] styleabler3;
	static {
		styleabler3 = new int[]
			{ 16843165,
					16843166,
					16843169,
					16843170,
					16843171,
					16843172,
					16843265,
					16843275,
					16844048,
					16844049,
					16844050,
					16844051 };
	}
	public static int[] styleables3;
	static {
		styleables3 = new int[]
			{ 16843173,
					16844052 };
	}
	public static int[] styleablet3;
	static {
		styleablet3 = new int[]
			{ 2130968625,
					2130968693,
					2130968851,
					2130968872,
					2130969414,
					2130969494,
					2130969495,
					2130969496,
					2130969771 };
	}
	/**
	 * Seven entries, all found in the same order within styleablem0 at positions 13 to 19.
	 */
	public static int[] styleableu3;
	static {
		styleableu3 = new int[]
			{ 2130969265,
					2130969266,
					2130969267,
					2130969416,
					2130969418,
					2130969419,
					2130969422 };
	}
	/**
	 * Eighteen entries. styleableW9 is this array without its first entry, so any value there sits
	 * one position higher here. For example, 16843840 is at 10 there and 11 here.
	 */
	public static int[] styleabley3;
	static {
		styleabley3 = new int[]
			{ 16843551,
					16843552,
					16843553,
					16843554,
					16843555,
					16843556,
					16843557,
					16843558,
					16843559,
					16843560,
					16843770,
					16843840,
					2130968890,
					2130969071,
					2130969384,
					2130969386,
					2130969750,
					2130969752 };
	}
	/**
	 * Twenty entries. The first sixteen match styleableB3 position for position, and only the last
	 * four differ. For example, 2130969773 is at 16 here and at 17 in styleableB3, which puts
	 * 2130969772 ahead of it.
	 */
	public static int[] styleablez3;
	static {
		styleablez3 = new int[]
			{ 16843551,
					16843554,
					16843555,
					16843556,
					16843557,
					16843558,
					16843559,
					16843560,
					16843770,
					16843840,
					2130968890,
					2130969071,
					2130969384,
					2130969386,
					2130969750,
					2130969752,
					2130969773,
					2130969774,
					2130969775,
					2130969776 };
	}
	public static int[] styleableA3;
	static {
		styleableA3 = new int[]
			{ 2130968890,
					2130968937,
					2130969071,
					2130969153,
					2130969386,
					2130969431,
					2130969436,
					2130969437,
					2130969438,
					2130969439,
					2130969542,
					2130969750 };
	}
	public static int[] styleableB3;
	static {
		styleableB3 = new int[]
			{ 16843551,
					16843554,
					16843555,
					16843556,
					16843557,
					16843558,
					16843559,
					16843560,
					16843770,
					16843840,
					2130968890,
					2130969071,
					2130969384,
					2130969386,
					2130969750,
					2130969752,
					2130969772,
					2130969773,
					2130969774,
					2130969775 };
	}
	public static int[] styleableC3;
	static {
		styleableC3 = new int[]
			{ 2130969071,
					2130969386,
					2130969387,
					2130969388,
					2130969405,
					2130969407,
					2130969408,
					2130969754,
					2130969755,
					2130969756 };
	}
	/**
	 * Sixty-seven entries, positions 0 to 66, so an index of 66 reads its last entry. Its run
	 * 2130969173 onward skips 2130969204.
	 */
	public static int[] styleableD3;
	static {
		styleableD3 = new int[]
			{ 16842948,
					16842996,
					16842997,
					16842999,
					16843000,
					16843001,
					16843002,
					16843701,
					16843702,
					2130968660,
					2130968661,
					2130968662,
					2130968720,
					2130968833,
					2130969173,
					2130969174,
					2130969175,
					2130969176,
					2130969177,
					2130969178,
					2130969179,
					2130969180,
					2130969181,
					2130969182,
					2130969183,
					2130969184,
					2130969185,
					2130969186,
					2130969187,
					2130969188,
					2130969189,
					2130969190,
					2130969191,
					2130969192,
					2130969193,
					2130969194,
					2130969195,
					2130969196,
					2130969197,
					2130969198,
					2130969199,
					2130969200,
					2130969201,
					2130969202,
					2130969203,
					2130969205,
					2130969206,
					2130969207,
					2130969208,
					2130969209,
					2130969210,
					2130969211,
					2130969212,
					2130969213,
					2130969214,
					2130969216,
					2130969217,
					2130969218,
					2130969219,
					2130969220,
					2130969221,
					2130969222,
					2130969223,
					2130969314,
					2130969318,
					2130969341,
					2130969345 };
	}
	/**
	 * Nine entries, positions 0 to 8.
	 */
	public static int[] styleableE3;
	static {
		styleableE3 = new int[]
			{ 16842927,
					16842948,
					16843046,
					16843047,
					16843048,
					2130968926,
					2130968931,
					2130969335,
					2130969527 };
	}
	public static int[] styleableF3;
	static {
		styleableF3 = new int[]
			{ 16842931,
					16842996,
					16842997,
					16843137 };
	}
	public static int[] styleableG3;
	static {
		styleableG3 = new int[]
			{ 2130969108,
					2130969112 };
	}
	public static int[] styleableH3;
	static {
		styleableH3 = new int[]
			{ 16843436,
					16843437 };
	}
	public static int[] styleableI3;
	static {
		styleableI3 = new int[]
			{ 2130968644,
					2130968645,
					2130968646,
					2130968647 };
	}
	/**
	 * Six consecutive values, so each position equals the value minus 2130969268.
	 */
	public static int[] styleableJ3;
	static {
		styleableJ3 = new int[]
			{ 2130969268,
					2130969269,
					2130969270,
					2130969271,
					2130969272,
					2130969273 };
	}
	public static int[] styleableK3;
	static {
		styleableK3 = new int[]
			{ 16843296,
					16843916,
					2130969534,
					2130969535,
					2130969536,
					2130969537 };
	}
	/**
	 * Twenty-two entries. 16843191 to 16843194 sit at 1 to 4 here and at 0 to 3 in styleablez4.
	 */
	public static int[] styleableR3;
	static {
		styleableR3 = new int[]
			{ 16842964,
					16843191,
					16843192,
					16843193,
					16843194,
					16843237,
					2130968651,
					2130968652,
					2130968859,
					2130968959,
					2130969097,
					2130969099,
					2130969100,
					2130969101,
					2130969104,
					2130969105,
					2130969493,
					2130969511,
					2130969519,
					2130969573,
					2130969574,
					2130969724 };
	}
	public static int[] styleablem4;
	static {
		styleablem4 = new int[]
			{ 2130968726,
					2130969509,
					2130969541 };
	}
	/**
	 * Ten entries, positions 0 to 9.
	 */
	public static int[] styleableq4;
	static {
		styleableq4 = new int[]
			{ 16843277,
					2130968902,
					2130968903,
					2130968904,
					2130968905,
					2130969401,
					2130969481,
					2130969788,
					2130969789,
					2130969790 };
	}
	public static int[] styleablez4;
	static {
		styleablez4 = new int[]
			{ 16843191,
					16843192,
					16843193,
					16843194,
					2130969125,
					2130969137,
					2130969138,
					2130969145,
					2130969146,
					2130969150 };
	}
	/**
	 * Thirteen entries, positions 0 to 12.
	 */
	public static int[] styleableK4;
	static {
		styleableK4 = new int[]
			{ 16843237,
					2130968713,
					2130968728,
					2130968730,
					2130968731,
					2130968732,
					2130968733,
					2130969493,
					2130969511,
					2130969519,
					2130969564,
					2130969573,
					2130969574 };
	}
	/**
	 * Eleven entries. 2130968708 is at 5 here, at 2 in styleablev2 and at 0 in styleablei5, so
	 * none of these arrays can share an index for it.
	 */
	public static int[] styleableV4;
	static {
		styleableV4 = new int[]
			{ 16843015,
					2130968699,
					2130968701,
					2130968703,
					2130968704,
					2130968708,
					2130968719,
					2130968735,
					2130968978,
					2130968984,
					2130969763 };
	}
	public static int[] styleableg5;
	static {
		styleableg5 = new int[]
			{ 2130969565,
					2130969566 };
	}
	public static int[] styleableh5;
	static {
		styleableh5 = new int[]
			{ 2130968927,
					2130968929,
					2130968930,
					2130968932,
					2130969161 };
	}
	public static int[] styleablei5;
	static {
		styleablei5 = new int[]
			{ 2130968708,
					2130969763 };
	}
	/**
	 * Two entries. The same pair appears in this order inside many longer arrays, such as
	 * styleableN0, styleablem7 and styleableC8, each time at its own positions; in styleablem7 it
	 * sits at 7 and 8.
	 */
	public static int[] styleablel5;
	static {
		styleablel5 = new int[]
			{ 2130969511,
					2130969519 };
	}
	public static int[] styleableo5;
	static {
		styleableo5 = new int[]
			{ 2130969691,
					2130969692,
					2130969693,
					2130969742,
					2130969743,
					2130969744 };
	}
	/**
	 * Three entries. styleablet5 has the same values at positions 1 and 2 and differs only at
	 * position 0.
	 */
	public static int[] styleablep5;
	static {
		styleablep5 = new int[]
			{ 16843958,
					16844159,
					2130969242 };
	}
	public static int[] styleablet5;
	static {
		styleablet5 = new int[]
			{ 16842804,
					16844159,
					2130969242 };
	}
	public static int[] styleablex5;
	static {
		styleablex5 = new int[]
			{ 2130968767,
					2130969154 };
	}
	public static int[] styleabley5;
	static {
		styleabley5 = new int[]
			{ 2130969261,
					2130969263,
					2130969394,
					2130969582,
					2130969710 };
	}
	public static int[] styleablez5;
	static {
		styleablez5 = new int[]
			{ 16842766,
					16842960,
					16843156,
					16843230,
					16843231,
					16843232 };
	}
	/**
	 * Twenty-three entries, positions 0 to 22.
	 */
	public static int[] styleableA5;
	static {
		styleableA5 = new int[]
			{ 16842754,
					16842766,
					16842960,
					16843014,
					16843156,
					16843230,
					16843231,
					16843233,
					16843234,
					16843235,
					16843236,
					16843237,
					16843375,
					2130968590,
					2130968610,
					2130968612,
					2130968624,
					2130968836,
					2130969104,
					2130969105,
					2130969404,
					2130969525,
					2130969732 };
	}
	public static int[] styleableB5;
	static {
		styleableB5 = new int[]
			{ 16842926,
					16843052,
					16843053,
					16843054,
					16843055,
					16843056,
					16843057,
					2130969473,
					2130969575 };
	}
	/**
	 * Six consecutive values, so each position equals the value minus 2130969346.
	 */
	public static int[] styleableC5;
	static {
		styleableC5 = new int[]
			{ 2130969346,
					2130969347,
					2130969348,
					2130969349,
					2130969350,
					2130969351 };
	}
	public static int[] styleableD5;
	static {
		styleableD5 = new int[]
			{ 2130968626,
					2130968937,
					2130969383,
					2130969385,
					2130969431,
					2130969750 };
	}
	public static int[] styleableE5;
	static {
		styleableE5 = new int[]
			{ 2130969406,
					2130969409 };
	}
	public static int[] styleableF5;
	static {
		styleableF5 = new int[]
			{ 2130968629,
					2130968889,
					2130969164,
					2130969352,
					2130969384,
					2130969529 };
	}
	public static int[] styleableG5;
	static {
		styleableG5 = new int[]
			{ 2130968906,
					2130969165 };
	}
	public static int[] styleableH5;
	static {
		styleableH5 = new int[]
			{ 2130969633,
					2130969634,
					2130969635 };
	}
	public static int[] styleableI5;
	static {
		styleableI5 = new int[]
			{ 16843093,
					16843097,
					16843173,
					2130969264,
					2130969511 };
	}
	public static int[] styleableO5;
	static {
		styleableO5 = new int[]
			{ 2130968651,
					2130968959,
					2130969123,
					2130969124,
					2130969129,
					2130969130,
					2130969134,
					2130969135,
					2130969136,
					2130969148,
					2130969149,
					2130969150,
					2130969159,
					2130969336 };
	}
	public static int[] styleabled6;
	static {
		styleabled6 = new int[]
			{ 2130969078,
					2130969132,
					2130969338,
					2130969416,
					2130969422 };
	}
	/**
	 * Thirty-five entries, positions 0 to 34. 2130968959 is at 8 here.
	 */
	public static int[] styleablee6;
	static {
		styleablee6 = new int[]
			{ 16842931,
					16842964,
					16842973,
					16843039,
					2130968677,
					2130968929,
					2130968930,
					2130968948,
					2130968959,
					2130969078,
					2130969124,
					2130969126,
					2130969128,
					2130969129,
					2130969130,
					2130969131,
					2130969136,
					2130969137,
					2130969138,
					2130969139,
					2130969140,
					2130969141,
					2130969142,
					2130969143,
					2130969147,
					2130969150,
					2130969151,
					2130969336,
					2130969511,
					2130969519,
					2130969576,
					2130969577,
					2130969578,
					2130969579,
					2130969733 };
	}
	public static int[] styleableM6;
	static {
		styleableM6 = new int[]
			{ 2130968764,
					2130969631 };
	}
	/**
	 * Twelve entries, positions 0 to 11.
	 */
	public static int[] styleableN6;
	static {
		styleableN6 = new int[]
			{ 2130968934,
					2130968935,
					2130968936,
					2130969241,
					2130969310,
					2130969317,
					2130969389,
					2130969399,
					2130969410,
					2130969734,
					2130969735,
					2130969736 };
	}
	public static int[] styleableO6;
	static {
		styleableO6 = new int[]
			{ 16843126,
					16843465,
					2130969413 };
	}
	public static int[] styleableP6;
	static {
		styleableP6 = new int[]
			{ 2130969561 };
	}
	public static int[] styleableQ6;
	static {
		styleableQ6 = new int[]
			{ 16842972,
					16843551,
					2130969204,
					2130969384,
					2130969769 };
	}
	public static int[] styleableR6;
	static {
		styleableR6 = new int[]
			{ 2130969296 };
	}
	public static int[] styleableT6;
	static {
		styleableT6 = new int[]
			{ 2130969343,
					2130969764 };
	}
	public static int[] styleableU6;
	static {
		styleableU6 = new int[]
			{ 2130969415,
					2130969421 };
	}
	/**
	 * Twelve entries, positions 0 to 11.
	 */
	public static int[] styleableV6;
	static {
		styleableV6 = new int[]
			{ 16842948,
					16842987,
					16842993,
					2130969015,
					2130969016,
					2130969017,
					2130969018,
					2130969019,
					2130969166,
					2130969491,
					2130969547,
					2130969553 };
	}
	public static int[] styleableW6;
	static {
		styleableW6 = new int[]
			{ 2130969117 };
	}
	public static int[] styleableY6;
	static {
		styleableY6 = new int[]
			{ 2130968670 };
	}
	/**
	 * Seventeen entries, positions 0 to 16.
	 */
	public static int[] styleablea7;
	static {
		styleablea7 = new int[]
			{ 16842970,
					16843039,
					16843296,
					16843364,
					2130968769,
					2130968829,
					2130968908,
					2130969074,
					2130969106,
					2130969163,
					2130969477,
					2130969478,
					2130969500,
					2130969501,
					2130969580,
					2130969589,
					2130969770 };
	}
	/**
	 * Ten entries. 2130968854 to 2130968858 fill positions 0 to 4, but 2130968859 is absent, so
	 * from 2130968860 onward the position is the value minus 2130968855. For example, 2130968864
	 * is at 9.
	 */
	public static int[] styleableb7;
	static {
		styleableb7 = new int[]
			{ 2130968854,
					2130968855,
					2130968856,
					2130968857,
					2130968858,
					2130968860,
					2130968861,
					2130968862,
					2130968863,
					2130968864 };
	}
	/**
	 * Eleven entries. Its last four, 2130969511, 2130969519, 2130969573 and 2130969574, sit at 7
	 * to 10.
	 */
	public static int[] styleablem7;
	static {
		styleablem7 = new int[]
			{ 2130968843,
					2130968844,
					2130968845,
					2130968846,
					2130968847,
					2130968848,
					2130968849,
					2130969511,
					2130969519,
					2130969573,
					2130969574 };
	}
	/**
	 * Twenty-two entries, positions 0 to 21.
	 */
	public static int[] styleablen7;
	static {
		styleablen7 = new int[]
			{ 16842766,
					16842788,
					16843078,
					16843486,
					16843487,
					2130969076,
					2130969077,
					2130969157,
					2130969158,
					2130969689,
					2130969690,
					2130969694,
					2130969695,
					2130969696,
					2130969700,
					2130969701,
					2130969702,
					2130969706,
					2130969738,
					2130969739,
					2130969740,
					2130969745 };
	}
	public static int[] styleableo7;
	static {
		styleableo7 = new int[]
			{ 2130969544,
					2130969545,
					2130969546 };
	}
	public static int[] styleablep7;
	static {
		styleablep7 = new int[]
			{ 16843039,
					2130968611,
					2130968627,
					2130968648,
					2130968651,
					2130968652,
					2130968959,
					2130969311,
					2130969511,
					2130969519 };
	}
	public static int[] styleableA7;
	static {
		styleableA7 = new int[]
			{ 16842930,
					16843126,
					16843131,
					16843362,
					2130969453 };
	}
	public static int[] styleableB7;
	static {
		styleableB7 = new int[]
			{ 16842960,
					2130968834 };
	}
	public static int[] styleableC7;
	static {
		styleableC7 = new int[]
			{ 16843036,
					16843156,
					16843157,
					16843158,
					16843532,
					16843533 };
	}
	public static int[] styleableD7;
	static {
		styleableD7 = new int[]
			{ 16843161 };
	}
	public static int[] styleableE7;
	static {
		styleableE7 = new int[]
			{ 2130968909 };
	}
	public static int[] styleableF7;
	static {
		styleableF7 = new int[]
			{ 16843044,
					16843045,
					16843074,
					2130969531,
					2130969551,
					2130969595,
					2130969596,
					2130969600,
					2130969697,
					2130969698,
					2130969699,
					2130969737,
					2130969747,
					2130969748 };
	}
	public static int[] styleableG7;
	static {
		styleableG7 = new int[]
			{ 2130969763 };
	}
	public static int[] styleableH7;
	static {
		styleableH7 = new int[]
			{ 16842754,
					16842994,
					16843087 };
	}
	/**
	 * Twenty-six entries. 2130969603 to 2130969624 fill positions 0 to 21 one apart, so there the
	 * position equals the value minus 2130969603. After that 2130969625 and 2130969627 are absent,
	 * which puts 2130969626 at 22 and 2130969630 at 25.
	 */
	public static int[] styleableL7;
	static {
		styleableL7 = new int[]
			{ 2130969603,
					2130969604,
					2130969605,
					2130969606,
					2130969607,
					2130969608,
					2130969609,
					2130969610,
					2130969611,
					2130969612,
					2130969613,
					2130969614,
					2130969615,
					2130969616,
					2130969617,
					2130969618,
					2130969619,
					2130969620,
					2130969621,
					2130969622,
					2130969623,
					2130969624,
					2130969626,
					2130969628,
					2130969629,
					2130969630 };
	}
	/**
	 * Sixteen entries. The four values it shares with styleableC sit at 12 to 15 here.
	 */
	public static int[] styleablem8;
	static {
		styleablem8 = new int[]
			{ 16842901,
					16842902,
					16842903,
					16842904,
					16842906,
					16842907,
					16843105,
					16843106,
					16843107,
					16843108,
					16843692,
					16844165,
					2130969056,
					2130969066,
					2130969636,
					2130969685 };
	}
	public static int[] styleableA8;
	static {
		styleableA8 = new int[]
			{ 2130969680 };
	}
	/**
	 * Sixty-seven entries, positions 0 to 66. Together with styleableD3 it is the shortest array
	 * long enough for an index of 66.
	 */
	public static int[] styleableC8;
	static {
		styleableC8 = new int[]
			{ 16842766,
					16842906,
					16843039,
					16843071,
					16843088,
					16843095,
					16843098,
					2130968682,
					2130968683,
					2130968684,
					2130968685,
					2130968686,
					2130968687,
					2130968688,
					2130968689,
					2130968690,
					2130968691,
					2130968692,
					2130968865,
					2130968866,
					2130968867,
					2130968868,
					2130968869,
					2130968870,
					2130968966,
					2130968967,
					2130968968,
					2130968969,
					2130968970,
					2130968971,
					2130968979,
					2130968980,
					2130968981,
					2130968982,
					2130968983,
					2130968985,
					2130968986,
					2130968990,
					2130969080,
					2130969081,
					2130969082,
					2130969083,
					2130969088,
					2130969089,
					2130969090,
					2130969091,
					2130969426,
					2130969427,
					2130969428,
					2130969429,
					2130969430,
					2130969443,
					2130969444,
					2130969445,
					2130969470,
					2130969471,
					2130969472,
					2130969511,
					2130969519,
					2130969556,
					2130969557,
					2130969558,
					2130969559,
					2130969560,
					2130969586,
					2130969587,
					2130969588 };
	}
	public static int[] styleableQ9;
	static {
		styleableQ9 = new int[]
			{ 16842804,
					2130968972,
					2130968973 };
	}
	/**
	 * Thirty entries. The run 2130968837 to 2130968842 sits at 5 to 10 here and at 3 to 8 in
	 * styleablea.
	 */
	public static int[] styleableU9;
	static {
		styleableU9 = new int[]
			{ 16842927,
					16843072,
					2130968700,
					2130968777,
					2130968778,
					2130968837,
					2130968838,
					2130968839,
					2130968840,
					2130968841,
					2130968842,
					2130969260,
					2130969262,
					2130969312,
					2130969336,
					2130969392,
					2130969393,
					2130969453,
					2130969581,
					2130969583,
					2130969584,
					2130969709,
					2130969713,
					2130969714,
					2130969715,
					2130969716,
					2130969717,
					2130969718,
					2130969720,
					2130969721 };
	}
	/**
	 * Eight entries, positions 0 to 7.
	 */
	public static int[] styleableV9;
	static {
		styleableV9 = new int[]
			{ 16842804,
					16842904,
					16842965,
					16842998,
					16843071,
					16843072,
					16843087,
					2130968651 };
	}
	public static int[] styleableW9;
	static {
		styleableW9 = new int[]
			{ 16843552,
					16843553,
					16843554,
					16843555,
					16843556,
					16843557,
					16843558,
					16843559,
					16843560,
					16843770,
					16843840 };
	}
	/**
	 * Eleven entries, positions 0 to 10.
	 */
	public static int[] styleableX9;
	static {
		styleableX9 = new int[]
			{ 16842960,
					2130968641,
					2130968831,
					2130968832,
					2130968953,
					2130969165,
					2130969381,
					2130969431,
					2130969554,
					2130969749,
					2130969751 };
	}
	public static int[] styleableY9;
	static {
		styleableY9 = new int[]
			{ 2130968834,
					2130969486,
					2130969487,
					2130969488,
					2130969489 };
	}
	public static int[] styleableZ9;
	static {
		styleableZ9 = new int[]
			{ 16842752,
					16842970,
					2130969417,
					2130969420,
					2130969687 };
	}
	public static int[] styleableaa;
	static {
		styleableaa = new int[]
			{ 16842964,
					2130968651,
					2130968652 };
	}
	public static int[] styleableba;
	static {
		styleableba = new int[]
			{ 16842948 };
	}
	/**
	 * Three entries. 16842994 is at position 1, as in styleableH7.
	 */
	public static int[] styleableca;
	static {
		styleableca = new int[]
			{ 16842960,
					16842994,
					16842995 };
	}

}

package spsc;

import java.util.Collection;
import java.util.Iterator;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.internal.util.unsafe.Pow2;

/**
 * An SPSC array queue which starts at <i>initialCapacity</i> and grows
 */
public final class SpscLookaheadQueue<T> implements java.util.Queue<T> {

    /**
     * Upper bound on how far ahead offer probes for a free slot. It can be overridden by the
     * system property and defaults to 4096.
     */
    static final int lookaheadStep = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    /**
     * Written into the old segment in place of the element that went to the new segment. It is
     * private and compared by identity, so no offered element can equal it.
     */
    private final static Object jumpMarker = new Object();

    private static int toIndex(int index) {
        return index;
    }

    /**
     * Keeps only the low bits, so the long index wraps within the segment. With mask 15, index 37
     * maps to 5, and the link slot at mask + 1 is never returned.
     */
    private static int calcElementIndex(long index, int mask) {
        return toIndex((int) index & mask);
    }

    // consumer
    private long readConsumerIndex() {
        return consumerIndex.get();
    }
    final AtomicLong producerIndex;

    // producer
    private long getProducerIndex() {
        return producerIndex.get();
    }
    final AtomicLong consumerIndex;

    // segmented array
    AtomicReferenceArray<Object> producerBuffer;
    int producerMask;
    AtomicReferenceArray<Object> consumerBuffer;
    int consumerMask;

    // look ahead
    private long getConsumerIndex() {
        return consumerIndex.get();
    }
    int lookAheadLimit;
    long producerLimit;

    private static <E> Object lvElement(AtomicReferenceArray<Object> buffer, int offset) {
        return buffer.get(offset);
    }

    /**
     * The link to the next segment is stored in the last slot, one past the masked range.
     */
    private AtomicReferenceArray<Object> getNextBuffer(AtomicReferenceArray<Object> buffer) {
        final int offset = toIndex(buffer.length() - 1);
        return (AtomicReferenceArray<Object>) lvElement(buffer, offset);
    }

    private long readProducerIndex() {
        return producerIndex.get();
    }

    public SpscLookaheadQueue(final int initialCapacity) {
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();

        // Rounded up to a power of two, at least 8, so masking replaces modulo. For example, 10
        // becomes 16 with mask 15, an array of length 17 (slot 16 is the link), look-ahead 4 and
        // producerLimit 14.
        final int size = Pow2.roundToPowerOfTwo(Math.max(8, initialCapacity));
        final int mask = size - 1;
        AtomicReferenceArray<Object> buffer = new AtomicReferenceArray<Object>(size + 1);
        producerBuffer = buffer;
        producerMask = mask;
        computeLookAheadStep(size);
        consumerBuffer = buffer;
        consumerMask = mask;
        // -2 for skipping a slot for the jump
        producerLimit = size - 2;
        setProducerIndex(0);
    }

    @Override
    public boolean add(T e) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends T> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        // offer stores the element before it advances the producer index, so once poll finds
        // nothing, isEmpty agrees unless the producer has offered again meanwhile.
        while (poll() != null || !isEmpty()) {

        }
    }

    @Override
    public boolean contains(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T element() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        // The producer index is published after the slot is written, so non-empty means poll finds
        // the element.
        return readProducerIndex() == getConsumerIndex();
    }

    @Override
    public Iterator<T> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean offer(T e) {
        if (null == e) {
            throw new NullPointerException();
        }
        final AtomicReferenceArray<Object> buffer = this.producerBuffer;
        final long index = getProducerIndex();
        final int mask = this.producerMask;
        final int offset = calcElementIndex(index, mask);
        // Slots below producerLimit were already found free, so no probing is needed.
        if (index < producerLimit) {
            return offerInPlace(buffer, e, index, offset);
        }
        final int lookAheadStep = this.lookAheadLimit;
        // If the slot lookAheadStep ahead is empty, the producer takes the slots up to it as free
        // and moves the limit in one step instead of checking each slot.
        final int lookAheadElementOffset = calcElementIndex(index + lookAheadStep, mask);
        if (null == lvElement(buffer, lookAheadElementOffset)) {
            // LOOK AHEAD BUFFER EMPTY, CHECK BEYOND LOOK AHEAD
            producerLimit = index + lookAheadStep - 1;
            return offerInPlace(buffer, e, index, offset);
        } else {
            final int nextElementOffset = calcElementIndex(index + 1, mask);
            final Object nextElement = lvElement(buffer, nextElementOffset);
            // The look-ahead slot is taken but the next slot is free, so the producer still writes
            // in place; only when the next slot is taken too does it move on to a new segment.
            if (null == nextElement) {
                return offerInPlace(buffer, e, index, offset);
            } else {
                // WE'RE FULL, EXPAND ARRAY
                resize(buffer, index, offset, e, mask);
                return true;
            }
        }
    }

    @Override
    public T peek() {
        final AtomicReferenceArray<Object> buffer = consumerBuffer;
        final long index = readConsumerIndex();
        final int mask = consumerMask;
        final int offset = calcElementIndex(index, mask);
        Object e = lvElement(buffer, offset);
        if (e == jumpMarker) {
            // Following the jump also switches consumerBuffer, so the next poll reads the same
            // index from the new segment.
            final AtomicReferenceArray<Object> nextBuffer = getNextBuffer(buffer);
            // NEXT BUFFER IS SET ON RESIZE BEFORE FIRST ELEMENT
            return peekFromNextBuffer(nextBuffer, index, mask);
        }
        return (T)e;
    }

    @Override
    public T poll() {
        final AtomicReferenceArray<Object> buffer = consumerBuffer;
        final long index = readConsumerIndex();
        final int mask = consumerMask;
        final int offset = calcElementIndex(index, mask);
        Object e = lvElement(buffer, offset);
        // A jump marker means the element for this index went to the next segment. It sits at the
        // same offset there because both segments use the same mask.
        boolean isJump = e == jumpMarker;
        if (e == null || isJump) {
            if (isJump) {
                final AtomicReferenceArray<Object> nextBuffer = getNextBuffer(buffer);
                return pollFromNextBuffer(nextBuffer, index, mask);
            }
            return null;
        }
        // The producer looks at slots, never at the consumer index, so publishing the index before
        // clearing the slot cannot expose a slot early.
        setConsumerIndex(index + 1);
        // drop reference to null so we don't hold onto values
        setElement(buffer, offset, null);
        return (T)e;
    }

    @Override
    public boolean remove(Object o) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        /*
         * It is possible for a thread to be interrupted or reschedule between the read of the producer and consumer
         * indices, therefore protection is required to ensure size is within valid range. In the event of concurrent
         * polls/offers to this method the size is OVER estimated as we read consumer index BEFORE producer index.
         */
        long after = getConsumerIndex();
        while (true) {
            final long before = after;
            final long currentProducerIndex = readProducerIndex();
            after = getConsumerIndex();
            if (before == after) {
                return (int) (currentProducerIndex - after);
            }
        }

    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public T remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E> E[] toArray(E[] a) {
        throw new UnsupportedOperationException();
    }

    private boolean offerInPlace(final AtomicReferenceArray<Object> buffer, T e, final long index, final int offset) {
        // The store comes before the index moves, so a consumer that sees the new index also
        // finds the element.
        setElement(buffer, offset, e);
        setProducerIndex(index + 1);
        return true;
    }

    private T peekFromNextBuffer(AtomicReferenceArray<Object> nextBuffer, final long index, final int mask) {
        consumerBuffer = nextBuffer;
        final int offset = calcElementIndex(index, mask);
        // NEXT BUFFER IS SET ON RESIZE BEFORE FIRST ELEMENT
        final Object e = lvElement(nextBuffer, offset);
        return (T) e;
    }

    private T pollFromNextBuffer(AtomicReferenceArray<Object> nextBuffer, final long index, final int mask) {
        consumerBuffer = nextBuffer;
        final int offset = calcElementIndex(index, mask);
        // NEXT BUFFER IS SET ON RESIZE BEFORE FIRST ELEMENT
        final Object e = lvElement(nextBuffer, offset);
        if (null == e) {
            return null;
        }
        final long nextIndex = index + 1;
        setConsumerIndex(nextIndex);
        // drop reference to null so we don't hold onto values
        setElement(nextBuffer, offset, null);
        return (T) e;
    }

    private void resize(final AtomicReferenceArray<Object> buffer, final long index, final int offset, T e, final long mask) {
        // The new segment has the old length, which is why the consumer keeps using the same mask
        // after the jump.
        final int newBufferSize = buffer.length();
        AtomicReferenceArray<Object> newBuffer = new AtomicReferenceArray<Object>(newBufferSize);
        producerBuffer = newBuffer;
        // -1 for skipping a slot for the jump
        producerLimit = index + mask - 1;
        // EXPAND ARRAY
        setElement(newBuffer, offset, e);
        // Store order matters: element into the new segment, then the link, then the marker. A
        // consumer that sees the marker therefore also finds the link and the element.
        linkNextBuffer(buffer, newBuffer);
        // JUMP ARRAY
        setElement(buffer, offset, jumpMarker);
        setProducerIndex(index + 1);
    }

    private void computeLookAheadStep(final int size) {
        // A quarter of the segment, capped by lookaheadStep. For example, 16 slots give 4 and
        // 65536 slots give 4096.
        this.lookAheadLimit = Math.min(size / 4, lookaheadStep);
    }

    private static void setElement(AtomicReferenceArray<Object> array, int index, Object o) {
        // lazySet is an ordered store without a full fence. The jump hand-off relies on successive
        // lazySets from one thread staying in order.
        array.lazySet(index, o);
    }


    private void setConsumerIndex(long newValue) {
        consumerIndex.lazySet(newValue);
    }

    private void linkNextBuffer(AtomicReferenceArray<Object> buffer, AtomicReferenceArray<Object> nextBuffer) {
        final int offset = toIndex(buffer.length() - 1);
        setElement(buffer, offset, nextBuffer);
    }

    private void setProducerIndex(long newValue) {
        producerIndex.lazySet(newValue);
    }

}
